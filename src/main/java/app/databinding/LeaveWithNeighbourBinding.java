/*
 * Binds an already inflated leave-with-neighbour layout rather than inflating one. bind() looks up
 * the confirm button, the house number edit field and its label under the given root. It keeps the
 * button and edit field together with the ConstraintLayout root. Because nothing is inflated here,
 * the caller owns the view and its attachment. A missing child raises a NullPointerException
 * naming that child's resource id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LeaveWithNeighbourBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton confirmButton;
    public final AppCompatEditText houseNumberEdit;
    /**
     * root receives the same view as rootView; it and tvHouseNumberName are checked by bind() but
     * not stored.
     */
    private LeaveWithNeighbourBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirmDeliveryInstructions,
            @NonNull AppCompatEditText etHouseNumberName,
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView tvHouseNumberName) {
        this.rootView = rootView;
        this.confirmButton = btnConfirmDeliveryInstructions;
        this.houseNumberEdit = etHouseNumberName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the root of the inflated layout and not null, since every lookup and the
     * error message read from it.
     */
    public static LeaveWithNeighbourBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.btn_confirm_delivery_instructions;
            AppCompatButton btnConfirmDeliveryInstructions = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmDeliveryInstructions == null) {
                break missingId;
            }

            id = ResourceIds.et_house_number_name;
            AppCompatEditText etHouseNumberName = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etHouseNumberName == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout fails only
            // after the button and edit field have been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.tv_house_number_name;
            AppCompatTextView tvHouseNumberName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHouseNumberName == null) {
                break missingId;
            }

            return new LeaveWithNeighbourBinding((ConstraintLayout) rootView, btnConfirmDeliveryInstructions, etHouseNumberName, root, tvHouseNumberName
                    );
        }
        // The id of the last attempted lookup names the missing child, for example the house
        // number label if only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
