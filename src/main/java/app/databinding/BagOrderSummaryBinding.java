/*
 * View binding for the bag order summary row with the checkout button. inflate() builds the layout
 * for a RecyclerView parent without attaching it, then looks up the checkout button and the
 * delivery options text by id. It wraps both with the root ConstraintLayout. If a view is missing,
 * construction stops with a NullPointerException that names the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class BagOrderSummaryBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton checkoutButton;

    @NonNull
    public final AppCompatTextView deliveryOptionsText;

    /**
     * Private, so instances come only from inflate(), after each view has been found non-null.
     */
    private BagOrderSummaryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatButton checkoutButton,
                                   @NonNull AppCompatTextView deliveryOptionsText) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.deliveryOptionsText = deliveryOptionsText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static BagOrderSummaryBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false, the parent only supplies layout params; the view is not added
        // to it here.
        View rootView = inflater.inflate(uk.co.ralvavio.nbrownapp.LayoutResources.item_bag_order_summary_checkout_btn, parent, false);
        // id always holds the last id looked up, so after a failed lookup it names the view that
        // was missing.
        int id;
        id = ResourceIds.btn_order_summary_checkout;
        AppCompatButton checkoutButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (checkoutButton != null) {
            id = ResourceIds.tv_bag_delivery_options_msg;
            AppCompatTextView deliveryOptionsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (deliveryOptionsText != null) {
                // The root is cast to ConstraintLayout; a layout with a different root type fails
                // here with ClassCastException.
                return new BagOrderSummaryBinding((ConstraintLayout) rootView, checkoutButton, deliveryOptionsText);
            }
        }
        // Example: the button is found but the text view is not, so id still holds
        // tv_bag_delivery_options_msg when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
