package app.databinding;

import address.AddressFieldsState;
import androidx.databinding.j0_2;
import androidx.lifecycle.n0_2;

/**
 * Copies the owner's text into the postCode holder of the owner's address fields state.
 */
public final class TextFieldListener extends j0_2 {

    public final CheckoutAddressBinding2 owner;

    public TextFieldListener(CheckoutAddressBinding2 owner, int sourceId) {
        super(sourceId);
        this.owner = owner;
    }

    @Override
    public final void a() {
        FilterSpinnerBindingBase owner = this.owner;
        String postCode = owner.ratingFilter.text;


        AddressFieldsState addressFieldsState = owner.filterOption;

        // If the state or its postCode holder is null, nothing is written.
        if (addressFieldsState != null) {
            n0_2 local = addressFieldsState.postCode;
            if (local != null) {
                local.k(postCode);
            }
        }
    }
}
