/*
 * Sends the delivery-address change to bagRepository, and UpdateDeliveryAddressCallback receives
 * the result, keeping the address id and details for its error log.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.address.AddressDetails2
import app.checkout2.AddShippingAddressRequest

suspend fun AddressNewOrEditViewModel.updateDeliveryAddressCoroutine(request: AddShippingAddressRequest, addressId: String, addressDetails: AddressDetails2) {
    bagRepository.updateAddress(request, UpdateDeliveryAddressCallback(this, addressId, addressDetails))
}
