package uk.co.ralvavio.nbrownapp.network.repositories.address

import addressmodel.AddressFieldRequest

/**
 * Deferred delete call; the API is built only when invoked, not at construction.
 */
class DeleteAddressAction(
    private val service: AddressManagementService,
    private val request: AddressFieldRequest
) : () -> Any? {
    override fun invoke(): Any? = AddressManagementService.createManagementApi(service).deleteAddress(request)
}
