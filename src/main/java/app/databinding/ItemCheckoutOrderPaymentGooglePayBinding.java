/*
 * Builds a view binding for a RecyclerView item by inflating its layout detached and looking up
 * its required child text views by id. inflate checks each child in turn, then either returns a
 * binding that exposes the root and the Google Pay text view as fields, or throws naming the first
 * id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemCheckoutOrderPaymentGooglePayBinding implements ViewBinding {
    public final ConstraintLayout root;
    
    public final AppCompatTextView tvOrderGpay;
    
    private ItemCheckoutOrderPaymentGooglePayBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvOrderGpay, @NonNull AppCompatTextView tvOrderPaymentDetailsTitle) {
        this.root = root;
        this.tvOrderGpay = tvOrderGpay;
    }
    
    
    /**
     * The RecyclerView supplies layout parameters only, because attachToRoot is false and the
     * adapter attaches the view. The root is cast to ConstraintLayout, so a layout with a
     * different root type throws ClassCastException.
     */
    public static ItemCheckoutOrderPaymentGooglePayBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View view = layoutInflater.inflate(LayoutResources.item_checkout_order_payment_google_pay, recyclerView, false);
        int tvOrderGpay = ResourceIds.tv_order_gpay;
        AppCompatTextView appCompatTextView0 = (AppCompatTextView)ViewBindings.findChildViewById(view, tvOrderGpay);
        if(appCompatTextView0 != null) {
            // The same variable is reused for each id, so on failure it holds the id whose lookup
            // returned null.
            tvOrderGpay = ResourceIds.tv_order_payment_details_title;
            AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, tvOrderGpay);
            if(appCompatTextView1 != null) {
                return new ItemCheckoutOrderPaymentGooglePayBinding((ConstraintLayout)view, appCompatTextView0, appCompatTextView1);
            }
        }
        String resourceName = view.getResources().getResourceName(tvOrderGpay);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final View getRoot() {
        return this.root;
    }
    
    
}
