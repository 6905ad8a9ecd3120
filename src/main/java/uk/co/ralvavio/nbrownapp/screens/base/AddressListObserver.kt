/*
 * Observer callback that, on an address-retrieve event with a non-null payload, turns off loading
 * and applies the first retrieved item to the card payment's billing address model.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import drabevio.DrabevioRetrieveResponse
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

class AddressListObserver(
    private val viewModel: PaymentBaseViewModel,
    private val fragment: BasePaymentCardFragment
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        // A non-Event argument throws ClassCastException, and a null payload does nothing, not
        // even clearing loading.
        val addressList = ((event) as Event<*>).peekContent() as DrabevioRetrieveResponse?
        if (addressList != null) {
            with(viewModel) {
                isLoading.value = Event(false)
                if (addressList.items.isNotEmpty()) {
                    cardPayment.billAddressViewModel.applyDrabevioResult(
                        addressList.items.first(),
                        true
                    )
                }
            }
        }
    }

}
