package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import address.AddressFieldRequest
import app.address.CustomerAddress2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressUpdateCallback
import uk.co.ralvavio.nbrownapp.network.repositories.address.UpdateAddressCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository2

suspend fun AddressViewModel3.updateAndSelectAddressCoroutine(address: CustomerAddress2) {
    val repository = addressRepository
    val callback = UpdateAndSelectAddressCallback(this)
    val apiClient = repository.apiClient
    // Both paths report through the same UpdateAndSelectAddressCallback.
    if (CheckoutRepository2.isCoroutineApiEnabled()) {
        // Coroutine-based update on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            repository.updateCustomerAddress(address, callback)
        }
    } else {
        val details = address.addressDetails
        // The legacy request sends only the first two address lines, town and postcode from
        // addressDetails.
        val request = AddressFieldRequest(details.addressLine1, details.addressLine2, details.town, details.postcode)
        val updateCallback = AddressUpdateCallback(callback, repository, address)
        apiClient.enqueue(UpdateAddressCall(apiClient, request), updateCallback, "cust_addr_call",
                "customer_address_service_error", 1)
    }
}
