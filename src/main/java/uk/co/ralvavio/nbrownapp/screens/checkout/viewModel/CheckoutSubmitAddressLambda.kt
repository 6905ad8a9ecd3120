package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import address.AddressChange
import app.checkout2.AddShippingAddressRequest

/**
 * Holds everything UpdateAddressCallback needs so the address update can run later; state,
 * needUpdateUi and selectedAddress are passed through unchanged.
 */
internal class CheckoutSubmitAddressLambda
/**
 * @param viewModel viewModel
 * @param request addressRequest
 * @param state state
 * @param needUpdateUi needUpdateUi
 * @param selectedAddress selectedAddress
 */
(private val viewModel: CheckoutViewModel, private val request: AddShippingAddressRequest, private val state: Int, private val needUpdateUi: Boolean, private val selectedAddress: AddressChange?) {

    /**
     * sends the address request; the result is handled by UpdateAddressCallback
     */
    operator fun invoke() {
        viewModel.bagRepository.updateAddress(request, UpdateAddressCallback(viewModel, state, needUpdateUi, selectedAddress))
    }
}
