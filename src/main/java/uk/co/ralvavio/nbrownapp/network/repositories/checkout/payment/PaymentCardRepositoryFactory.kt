/*
 * Creates a PaymentRepository whose card service targets payment-card-service under the gateway
 * base URL; BinValidationCall and TokenPaymentCall read that service.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import checkout.ApiClientFactory
import app.payment.CardApi
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils

object PaymentCardRepositoryFactory {

    fun create(): PaymentRepository {

        val uri = RepositoryAccessor.repository.getMobileGatewayConfig(false)

        val baseUrl = UrlUtils.appendTrailingSlash("${uri?.scheme}://${uri?.host}:${uri?.port}${uri?.path}")
        val paymentService = ApiClientFactory.createServiceWithAppCheck(CardApi::class.java, "${baseUrl}payment-card-service/") as CardApi

        return PaymentRepository(paymentService)
    }

}
