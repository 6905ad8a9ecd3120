/*
 * Forwards an address picked in the address dialog to the billing address view model under the
 * fragment's card payment, which handles it through its own onAddressPicked.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.address.AddressDetails2;
import uk.co.ralvavio.nbrownapp.screens.address.dialog.AddressPickCallback;

public final class AddressChangedCallback implements AddressPickCallback {
    public final PaymentFragment fragment;

    public AddressChangedCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddressPicked(AddressDetails2 address) {
        int defaultPosition = PaymentFragment.DEFAULT_POSITION;
        fragment.getViewModel6().cardPayment.billAddressViewModel.onAddressPicked(address);
    }
}
