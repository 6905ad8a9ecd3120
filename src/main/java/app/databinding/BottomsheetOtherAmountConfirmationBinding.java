/*
 * Inflates the other-amount confirmation bottom sheet and gathers its parts: a title include, two
 * buttons and an info box include. inflate() looks up each required view by ID in a fixed order.
 * It wraps the two included layouts in their own bindings and only then calls the private
 * constructor, so every field of a returned binding is non-null. The first view not found ends the
 * lookup with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomsheetOtherAmountConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZaldenexBottomSheetBinding bottomSheetTitle;
    @NonNull
    public final AppCompatButton changeAmountButton;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final AmountInfoBoxBinding infoBox;

    private BottomsheetOtherAmountConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZaldenexBottomSheetBinding bottomSheetTitle,
            @NonNull AppCompatButton changeAmountButton, @NonNull AppCompatButton continueButton,
            @NonNull AmountInfoBoxBinding infoBox) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.changeAmountButton = changeAmountButton;
        this.continueButton = continueButton;
        this.infoBox = infoBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetOtherAmountConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself; with a null parent the inflater does not resolve the root's XML layout
        // params against any container.
        View rootView = inflater.inflate(LayoutResources.bottomsheet_other_amount_confirmation, null, false);
        int id;
        // id is set before each lookup, so a break out of this block leaves it holding the missing
        // view's ID; for example, if btn_continue_make_a_payment is absent, the title and
        // change-amount lookups succeed and the exception names that ID.
        missingId: {
            id = ResourceIds.bottomsheet_title;
            View bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }
            // The title is an included layout, so it gets its own binding, and only after its view
            // is known to exist.
            ZaldenexBottomSheetBinding binding_bottomSheetTitle = ZaldenexBottomSheetBinding.bind(bottomSheetTitle);

            id = ResourceIds.btn_change_amount;
            AppCompatButton changeAmountButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (changeAmountButton == null) {
                break missingId;
            }

            id = ResourceIds.btn_continue_make_a_payment;
            AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ResourceIds.layout_info_box;
            View infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }
            AmountInfoBoxBinding binding_infoBox = AmountInfoBoxBinding.bind(infoBox);

            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here instead of the missing-view error.
            return new BottomsheetOtherAmountConfirmationBinding((ConstraintLayout) rootView,
                    binding_bottomSheetTitle, changeAmountButton, continueButton, binding_infoBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
