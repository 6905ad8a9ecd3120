/*
 * Builds a DeliveryDetailsRepository whose Retrofit service targets the delivery-info-service path
 * under the mobile gateway address read from remote config.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import checkout.ApiClientFactory
import app.network.api.DeliveryDetailsApi
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

object CheckoutRepositoryFactory {
    fun createDeliveryInfoRepository(): DeliveryDetailsRepository {
        val configRepository = RemoteConfigRepository.getInstance()
        val config = configRepository.getMobileGatewayConfig(false)

        val url = "${config?.scheme}://${config?.host}:${config?.port}${config?.path}"
        // The trailing slash lets "delivery-info-service/" append as a clean path segment.
        val apiUrl = UrlUtils.appendTrailingSlash(url)

        val apiService: DeliveryDetailsApi = ApiClientFactory.createServiceWithAppCheck(
            DeliveryDetailsApi::class.java,
            "${apiUrl}delivery-info-service/"
        ) as DeliveryDetailsApi

        return DeliveryDetailsRepository(apiService)
    }
}
