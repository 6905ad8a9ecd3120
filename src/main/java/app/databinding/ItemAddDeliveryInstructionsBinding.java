/*
 * Wraps an existing item view whose root is a ConstraintLayout holding a delivery-instructions
 * button, and exposes both as fields. bind looks up the button by id and builds the wrapper, or
 * fails when the button is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddDeliveryInstructionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnDeliveryInstructions;

    private ItemAddDeliveryInstructionsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.btnDeliveryInstructions = appCompatButton;
    }

    /**
     * The view passed in must itself be the ConstraintLayout root; it is cast directly and also
     * passed as the constructor's third argument. A missing button raises a NullPointerException
     * that names the resource, rather than returning null.
     */
    public static ItemAddDeliveryInstructionsBinding bind(View view) {
        int id = ResourceIds.btn_delivery_instructions;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ItemAddDeliveryInstructionsBinding(constraintLayout, appCompatButton, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
