/*
 * When an address is picked in the dialog, it stores that address in the fragment's view model and
 * then submits the address form.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import app.address.AddressDetails2;
import uk.co.ralvavio.nbrownapp.screens.address.dialog.AddressPickCallback;

public final class AddressDialogChangeListener implements AddressPickCallback {
    public final AddressNewOrEditFragment owner;

    public AddressDialogChangeListener(AddressNewOrEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAddressPicked(AddressDetails2 details2) {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        AddressNewOrEditFragment addressNewOrEditFragment = this.owner;
        // The view model is updated before submitAddress is called, so the submit step runs after
        // the picked details have been handed over.
        addressNewOrEditFragment.getNewOrEditViewModel().assignConfirmedAddressDetails(details2);
        addressNewOrEditFragment.submitAddress();
    }
}
