/*
 * Sends the shipping-address request through bagRepository. SelectAddressCallback gets the id and
 * address so it can log them on failure and mark the id selected on success.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.checkout2.AddShippingAddressRequest
import app.address.AddressProvider

class SelectAddressCoroutine(
        private val viewModel: AddressChangeViewModel,
        private val request: AddShippingAddressRequest,
        private val id: String?,
        private val address: AddressProvider
) {
    fun run() {
        viewModel.bagRepository.updateAddress(
                request,
                SelectAddressCallback(
                        viewModel,
                        id,
                        address
                )
        )
    }
}
