package uk.co.ralvavio.nbrownapp.network.repositories.address

/**
 * Deferred address-list fetch; a fresh management API is created on every invoke.
 */
class GetAddressesAction(private val service: AddressManagementService) : () -> Any? {
    override fun invoke(): Any? = AddressManagementService.createManagementApi(service).getAddresses()
}
