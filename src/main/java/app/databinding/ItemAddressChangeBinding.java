/*
 * Inflates an address-change list row and exposes its root, edit button and selection radio
 * button. inflate looks up the button first, then the radio. It builds the binding only when both
 * exist. Otherwise it throws a NullPointerException whose message carries the resource name of the
 * ID that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ItemAddressChangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton editAddressButton;

    @NonNull
    public final AppCompatRadioButton selectAddressRadio;

    private ItemAddressChangeBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatButton editAddressButton,
            @NonNull AppCompatRadioButton selectAddressRadio) {
        this.root = root;
        this.editAddressButton = editAddressButton;
        this.selectAddressRadio = selectAddressRadio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // Passing the RecyclerView as parent with attachToRoot false gives the row the parent's
        // layout params without adding it. Adding the row to the list is left to the RecyclerView.
        View root = inflater.inflate(R.layout.item_address_change, parent, false);
        int id = R.id.btn_edit_address;
        AppCompatButton editAddressButton = ViewBindings.findChildViewById(root, id);
        if (editAddressButton != null) {
            id = R.id.radio_select_address;
            AppCompatRadioButton selectAddressRadio = ViewBindings.findChildViewById(root, id);
            if (selectAddressRadio != null) {
                // The cast assumes the layout's root is a ConstraintLayout. It runs only after
                // both children were found, so a wrong root type throws ClassCastException instead
                // of the missing-view error.
                return new ItemAddressChangeBinding((ConstraintLayout) root, editAddressButton,
                        selectAddressRadio);
            }
        }
        // id is btn_edit_address if the button was missing. It is radio_select_address if only the
        // radio was missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
