package uk.co.ralvavio.nbrownapp.network.repositories.address

import app.address.UpdateCustomerAddressRequest

/**
 * Deferred update call; the management API is created per invoke, not stored.
 */
class UpdateAddressAction(
    private val service: AddressManagementService,
    private val request: UpdateCustomerAddressRequest
) : () -> Any? {
    override fun invoke(): Any? = AddressManagementService.createManagementApi(service).updateAddress(request)
}
