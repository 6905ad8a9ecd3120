/*
 * Builds the binding for a checkout payment-details row inflated against a RecyclerView parent.
 * inflate() checks four required child views in nested ifs: card image, card details text, subtext
 * and title text. It creates the binding only when all four are found. If any lookup fails, i
 * still holds that view's ID and the exception names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the checkout payment details row; getRoot() hands back the inflated
 * ConstraintLayout root.
 */
public final class ItemCheckoutPaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView cardTypeImage;
    @NonNull
    public final AppCompatTextView cardDetailsText;
    @NonNull
    public final AppCompatTextView paymentTitleText;

    private ItemCheckoutPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView cardTypeImage, @NonNull AppCompatTextView cardDetailsText,
            @NonNull AppCompatTextView paymentTitleText,
            @NonNull AppCompatTextView paymentDetailsTitle) {
        this.rootView = rootView;
        this.cardTypeImage = cardTypeImage;
        this.cardDetailsText = cardDetailsText;
        this.paymentTitleText = paymentTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckoutPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // Passing the parent with attachToRoot false lets the inflater read layout params suited
        // to the RecyclerView without adding the row; the RecyclerView adds it itself.
        View root = inflater.inflate(LayoutResources.item_checkout_order_payment_details, parent, false);
        int i = ResourceIds.imgv_order_card_type;
        AppCompatImageView cardTypeImage = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
        if (cardTypeImage != null) {
            i = ResourceIds.tv_order_card_details;
            AppCompatTextView cardDetailsText = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
            if (cardDetailsText != null) {
                i = ResourceIds.tv_order_payment_details_subtext;
                // paymentTitleText is filled from the tv_order_payment_details_subtext view, and
                // the title ID is looked up after it.
                AppCompatTextView paymentTitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
                if (paymentTitleText != null) {
                    i = ResourceIds.tv_order_payment_details_title;
                    AppCompatTextView paymentDetailsTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
                    if (paymentDetailsTitle != null) {
                        return new ItemCheckoutPaymentDetailsBinding((ConstraintLayout) root,
                                cardTypeImage, cardDetailsText, paymentTitleText, paymentDetailsTitle);
                    }
                }
            }
        }
        // Reached when any nested check fails; for example, if the card image is found but
        // tv_order_card_details is not, i equals that ID and the message names it.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
