package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.payment.PaymentApi
import checkout.ApiClientFactory
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

/**
 * Factory object for creating CreditWrapperMidRepository instances with proper dependencies.
 * Handles the creation of API services and repository instantiation.
 */
internal object PaymentRepositoryFactory {

    /**
     * Creates a CreditWrapperMidRepository with properly configured dependencies.
     *
     * @return Ready-to-use CreditWrapperMidRepository instance
     */
    fun createPaymentRepository(): CreditWrapperMidRepository {
        val apiClientFactory = ApiClientFactory
        val gatewayEndpoint = RepositoryAccessor.getRepository().getMobileGatewayConfig(false)

        val mobileGatewayUrl = UrlUtils.appendTrailingSlash(
            "${gatewayEndpoint?.scheme}://${gatewayEndpoint?.host}:${gatewayEndpoint?.port}${gatewayEndpoint?.path}")

        // The service segment has no leading slash, so it relies on the trailing slash added
        // above.
        val paymentApi = apiClientFactory.createService(PaymentApi::class.java, mobileGatewayUrl + "payment-transaction-service/") as PaymentApi

        return CreditWrapperMidRepository(paymentApi)
    }
}
