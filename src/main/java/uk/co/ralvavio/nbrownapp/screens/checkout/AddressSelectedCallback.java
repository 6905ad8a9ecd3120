/*
 * Passes the address chosen in the address dialog on to the card payment's billing address view
 * model of the payment fragment, through that model's onAddressPicked.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.address.AddressDetails2;
import uk.co.ralvavio.nbrownapp.screens.address.dialog.AddressPickCallback;

public final class AddressSelectedCallback implements AddressPickCallback {
    public final PaymentFragment fragment;

    public AddressSelectedCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddressPicked(AddressDetails2 address) {
        int defaultPosition = PaymentFragment.DEFAULT_POSITION;
        fragment.getViewModel6().cardPayment.billAddressViewModel.onAddressPicked(address);
    }
}
