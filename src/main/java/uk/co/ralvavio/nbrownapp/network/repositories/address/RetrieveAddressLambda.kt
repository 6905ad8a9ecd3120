package uk.co.ralvavio.nbrownapp.network.repositories.address

import utils.ViewUtils

/**
 * Deferred retrieve call for a single lookup result id. A new lookup API is built on each invoke.
 */
class RetrieveAddressLambda(private val service: AddressLookupService, private val id: String) : Function0<Any> {
    override fun invoke(): Any {
        return AddressLookupService.createLookupApi(service).retrieve(
            id,
            ViewUtils.getApiKey()
        )
    }
}
