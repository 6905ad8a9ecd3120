/*
 * Updates an address and then selects it, reporting the outcome through an
 * UpdateAndSelectAddressCallback bound to this view model. In the mock environment the address
 * goes through CacheAddressCoroutine on a new main-dispatcher scope. Otherwise a request built
 * from the address is sent through apiClient.launchWithClassType, with AddressUpdateCallback
 * wrapping the select callback. In both cases the result reaches the view model only through the
 * callback.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.address.JdwAddressFieldRequest as AddressFieldRequest
import app.address.JdwAddressFieldResponse
import app.address.CustomerAddress2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressUpdateCallback
import uk.co.ralvavio.nbrownapp.network.repositories.address.CacheAddressCoroutine
import uk.co.ralvavio.nbrownapp.network.repositories.address.DeleteAddressAction
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

suspend fun AddressNewOrEditViewModel.updateAndSelectAddressCoroutine(address: CustomerAddress2) {
    val repository = addressRepository
    val callback = UpdateAndSelectAddressCallback(this)
    val apiClient = repository.apiClient
    if (BaseCheckoutRepository.isMockPdsEnvironment) {
        // Coroutine-based update on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            CacheAddressCoroutine(address, repository, callback).execute()
        }
    } else {
        val details = address.addressDetails
        // The lookup request sends only the flat, house number, house name and postcode from
        // addressDetails.
        val request = AddressFieldRequest(details.flatId, details.houseNo, details.houseName, details.postCode)
        val updateCallback = AddressUpdateCallback(callback, repository, address)
        // launchWithClassType takes a Class<Any>, so the response class is cast to that type.
        @Suppress("UNCHECKED_CAST")
        apiClient.launchWithClassType(DeleteAddressAction(apiClient, request), updateCallback,
                JdwAddressFieldResponse::class.java as Class<Any>)
    }
}
