/*
 * Records a picked address in the fragment's view model through setConfirmedAddressDetails and
 * stops there. Unlike the change listener, it does not submit anything.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import app.address.AddressDetails2;
import uk.co.ralvavio.nbrownapp.screens.address.dialog.AddressPickCallback;

public final class AddressDialogPickListener implements AddressPickCallback {
    public final AddressNewOrEditFragment owner;

    public AddressDialogPickListener(AddressNewOrEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAddressPicked(AddressDetails2 details2) {
        int initialState = AddressNewOrEditFragment.INITIAL_STATE;
        this.owner.getNewOrEditViewModel().setConfirmedAddressDetails(details2);
    }
}
