/*
 * Creates a CreditWrapperRepository bound to credit-wrapper-service under the mobile gateway base
 * URL, assembled the same way as the other checkout factories.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import checkout.ApiClientFactory
import app.payment.CreditCardApi
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils

object CreditWrapperRepositoryFactory {

    fun create(): CreditWrapperRepository {

        val uri = RepositoryAccessor.repository.getMobileGatewayConfig(false)

        val baseUrl = UrlUtils.appendTrailingSlash("${uri?.scheme}://${uri?.host}:${uri?.port}${uri?.path}")
        // The cast gives the repository a typed CreditCardApi for its calls.
        val service = ApiClientFactory.createServiceWithAppCheck(CreditCardApi::class.java, "${baseUrl}credit-wrapper-service/") as CreditCardApi

        return CreditWrapperRepository(service)
    }

}
