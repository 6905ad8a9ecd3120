/*
 * Wraps a promotion details request in a no-argument function, so the call to the promotion API is
 * made only when the function is invoked.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import app.delivery.promotion.PromotionDetailsRequest

internal class PromotionCallLambda(
    private val promotionService: PromotionService,
    private val request: PromotionDetailsRequest
) :
    () -> Any {
    override operator fun invoke(): Any {
        // Passes true, then the version 2 JSON media type twice. The result is typed Any, so
        // callers must cast it.
        return promotionService.service.getPromotionDetails(
            true,
            PromotionService.ACCEPT_JSON_VERSION_2,
            PromotionService.ACCEPT_JSON_VERSION_2,
            request
        )
    }
}
