/*
 * Receives an address picked in the address dialog and stores it as the confirmed billing address
 * on the card-payment part of the given payment view model.
 */
package uk.co.ralvavio.nbrownapp.screens.base;

import app.address.AddressDetails2;
import uk.co.ralvavio.nbrownapp.screens.address.dialog.AddressPickCallback;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public final class AddressDialogCallback implements AddressPickCallback {
    public final PaymentBaseViewModel model;

    public AddressDialogCallback(PaymentBaseViewModel model) {
        this.model = model;
    }

    @Override
    public final void onAddressPicked(AddressDetails2 address) {
        model.getCardPayment().getBillAddressViewModel().setConfirmedAddressDetails(address);
    }
}
