package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.PromoCodeRequest

class CartPostLambda(
    private val outer: BagRepository,
    private val cartId: String,
    private val request: PromoCodeRequest
) : () -> Any? {

    /**
     * Applies a promo code to the given cart, sending the versioned JSON media type alongside
     * plain JSON.
     */
    override fun invoke(): Any? {
        return BagRepository.getCartService(outer)
            .applyPromoCode(
                    cartId,
                    request,
                    true,
                    "application/json;version=2",
                    "application/json"
                )
    }
}
