package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import address.AddressChange
import app.checkout2.AddShippingAddressRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the selected address as the cart's delivery address; UpdateAddressCallback refreshes the
 * checkout at the same position on success.
 */
class UpdateDeliveryAddressTask(
    private val viewModel: CheckoutViewModel,
    private val request: AddShippingAddressRequest,
    private val position: Int,
    private val updateAddress: Boolean,
    private val selectedAddress: AddressChange,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bagRepository.updateAddress(request, UpdateAddressCallback(viewModel, position, updateAddress, selectedAddress))
    }
}
