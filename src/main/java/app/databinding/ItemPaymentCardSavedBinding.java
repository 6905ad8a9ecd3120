/*
 * Inflates the saved payment card row and looks up its five children in a fixed order, throwing a
 * NullPointerException that names the first one missing. The root and four of the children are
 * kept as fields; the separator must be present and is passed to the constructor, which does not
 * store it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemPaymentCardSavedBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView cardTypeImage;
    @NonNull
    public final AppCompatTextView savedCardDetails;
    @NonNull
    public final AppCompatTextView savedCardLabel;
    @NonNull
    public final AppCompatTextView savedNameOfCard;

    private ItemPaymentCardSavedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cardTypeImage,
                                        @NonNull View separator, @NonNull AppCompatTextView savedCardDetails,
                                        @NonNull AppCompatTextView savedCardLabel,
                                        @NonNull AppCompatTextView savedNameOfCard) {
        this.rootView = rootView;
        this.cardTypeImage = cardTypeImage;
        this.savedCardDetails = savedCardDetails;
        this.savedCardLabel = savedCardLabel;
        this.savedNameOfCard = savedNameOfCard;
    }

    @NonNull
    public static ItemPaymentCardSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached to parent; a null parent is allowed, and the caller must add the returned
        // view itself.
        View root = inflater.inflate(LayoutResources.item_payment_card_saved, parent, false);
        // id is overwritten before each lookup, so when a lookup fails it still holds that view's
        // id for the error message below.
        int id = ResourceIds.imgv_payment_card_type;
        // Each cast throws ClassCastException if the view with that id is of another class.
        AppCompatImageView cardTypeImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (cardTypeImageView != null) {
            id = ResourceIds.separator;
            View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (separatorView != null) {
                id = ResourceIds.tv_saved_card_details;
                AppCompatTextView savedCardDetails = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (savedCardDetails != null) {
                    id = ResourceIds.tv_saved_card_label;
                    AppCompatTextView savedCardLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (savedCardLabel != null) {
                        id = ResourceIds.tv_saved_name_of_card;
                        AppCompatTextView savedNameOfCard = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (savedNameOfCard != null) {
                            // The root is cast to ConstraintLayout only after every child is
                            // found; a root of another type throws ClassCastException here instead
                            // of the missing-view error.
                            return new ItemPaymentCardSavedBinding(((ConstraintLayout) root), cardTypeImageView, separatorView, savedCardDetails, savedCardLabel, savedNameOfCard);
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. For example, if the card type image, separator and
        // details are found but the label lookup returns null, id is tv_saved_card_label and the
        // message names it.
        String str = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
