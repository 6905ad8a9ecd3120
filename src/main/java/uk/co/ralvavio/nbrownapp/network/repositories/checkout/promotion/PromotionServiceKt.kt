/*
 * Builds a PromotionService whose API client, created with app check, points at the
 * promotion-details-service path under the mobile gateway endpoint. The endpoint is read from the
 * shared repository's config.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import checkout.ApiClientFactory
import promotionapi.PromotionApi
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

/**
 * Builds the promotion service against the mobile gateway endpoint.
 */
fun createPromotionService(): PromotionService {
    val accountRetrofitFactory = ApiClientFactory

    val promotionEndpoint = RepositoryAccessor.repository.getMobileGatewayConfig(false)
    val scheme = promotionEndpoint?.scheme
    val host = promotionEndpoint?.host
    val port = promotionEndpoint?.port
    val path = promotionEndpoint?.path
    val baseUrl = "$scheme://$host:$port$path"
    val promotionPath = "promotion-details-service/"
    val socialUrl = UrlUtils.appendTrailingSlash(baseUrl) + promotionPath
    return PromotionService(accountRetrofitFactory.createServiceWithAppCheck(PromotionApi::class.java, socialUrl) as PromotionApi)
}
