/*
 * Builds a CustomerDetailsRepository whose service targets the customer-details-service path under
 * the mobile gateway base URL.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer

import api.CustomerDetailsApi
import checkout.ApiClientFactory
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils

object CustomerDetailsRepositoryFactory {

    fun create(): CustomerDetailsRepository {

        val uri = RepositoryAccessor.getRepository().getMobileGatewayConfig(false)

        // Reassembles scheme, host, port and path and adds a trailing slash so the service segment
        // appends cleanly.
        val baseUrl = UrlUtils.appendTrailingSlash("${uri?.scheme}://${uri?.host}:${uri?.port}${uri?.path}")
        val service = ApiClientFactory.createServiceWithAppCheck(CustomerDetailsApi::class.java, "${baseUrl}customer-details-service/") as CustomerDetailsApi

        return CustomerDetailsRepository(service)
    }
}
