package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.address.AddCustomerAddressRequest

/**
 * Deferred add-address call; the management API is built anew each time it runs.
 */
class AddAddressAction(
    private val service: AddressManagementService,
    private val request: AddCustomerAddressRequest
) : () -> Any? {
    override fun invoke(): Any? = AddressManagementService.createManagementApi(service).addAddress(request)
}
