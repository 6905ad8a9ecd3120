/*
 * Wraps an inflated RecyclerView item layout. inflate inflates the layout without attaching it and
 * requires three child views, an image view and two text views. If one is absent, it throws a
 * NullPointerException naming the first one missing. Only the root and tvEmailConfirmation are
 * kept as fields. The constructor also receives the other two views, which inflate has checked for
 * presence.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Binding class for the order confirmation
 */
public final class ItemOrderConfirmationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot. inflate casts the layout root to ConstraintLayout, so a different top
     * element fails with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * The e-mail confirmation text view
     */
    public final AppCompatTextView tvEmailConfirmation;

    private ItemOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView imgvGreenConfirmationTick,
                                      @NonNull AppCompatTextView tvEmailConfirmation,
                                      @NonNull AppCompatTextView tvThanksForOrder) {
        this.rootView = rootView;
        this.tvEmailConfirmation = tvEmailConfirmation;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller adds the
     * returned root to the list.
     */
    public static ItemOrderConfirmationBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(LayoutResources.item_order_confirmation, parent, false);
        int id;
        // The lookups nest in the order imgv_green_confirmation_tick, tv_email_confirmation,
        // tv_thanks_for_order. The first null sets id and leaves the block, so only that view is
        // named even when later ones are also missing.
        missingId:
        {
            AppCompatImageView imgvGreenConfirmationTick = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.imgv_green_confirmation_tick);
            if (imgvGreenConfirmationTick != null) {
                AppCompatTextView tvEmailConfirmation = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_email_confirmation);
                if (tvEmailConfirmation != null) {
                    AppCompatTextView tvThanksForOrder = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_thanks_for_order);
                    if (tvThanksForOrder != null) {
                        return new ItemOrderConfirmationBinding((ConstraintLayout) root,
                                imgvGreenConfirmationTick, tvEmailConfirmation, tvThanksForOrder);
                    }
                    id = ResourceIds.tv_thanks_for_order;
                } else {
                    id = ResourceIds.tv_email_confirmation;
                }
            } else {
                id = ResourceIds.imgv_green_confirmation_tick;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
