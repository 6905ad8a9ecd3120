/*
 * Inflates a two-text row showing an order total and its title for use in a RecyclerView, and
 * keeps the two text views plus the ConstraintLayout root. inflate checks both children in order
 * and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryTotalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView totalPrice;
    public final AppCompatTextView totalPriceTitle;

    private OrderSummaryTotalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.totalPrice = appCompatTextView;
        this.totalPriceTitle = appCompatTextView2;
    }

    public static OrderSummaryTotalBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // The RecyclerView is passed as the parent so the row's XML layout parameters are resolved
        // against it. false leaves attaching the row to RecyclerView, which adds item views
        // itself.
        View inflate = layoutInflater.inflate(LayoutResources.item_order_summary_total_prices, recyclerView, false);
        // id holds the id being looked up, so the exception names the first child that was not
        // found.
        int id = ResourceIds.tv_items_order_total_price;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
        if (appCompatTextView != null) {
            id = ResourceIds.tv_items_order_total_price_title;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
            if (appCompatTextView2 != null) {
                // The root is cast straight to ConstraintLayout; any other root type fails with a
                // ClassCastException.
                return new OrderSummaryTotalBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
