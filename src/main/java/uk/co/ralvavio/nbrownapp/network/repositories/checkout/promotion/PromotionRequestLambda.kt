/*
 * Wraps a delivery subscription info request in a no-argument function. The API call is made only
 * when the function is invoked, and the result is typed Any.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import app.delivery.promotion.DeliverySubscriptionInfoRequest

internal class PromotionRequestLambda(
    private val promotionService: PromotionService,
    private val request: DeliverySubscriptionInfoRequest
) :
    () -> Any {
    override operator fun invoke(): Any {
        return promotionService.service.getDeliverySubscriptionInfo(request)
    }
}
