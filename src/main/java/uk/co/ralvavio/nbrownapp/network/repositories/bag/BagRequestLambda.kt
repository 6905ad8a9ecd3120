package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.AddToCartRequest

class BagRequestLambda(
    private val outer: BagRepository,
    private val request: AddToCartRequest,
    private val allowAnonymousUser: Boolean
) : () -> Any? {

    /**
     * Posts the add-to-cart request with the anonymous-user flag and versioned JSON media types.
     */
    override fun invoke(): Any? {
        return BagRepository.getCartService(outer)
            .addToCart(request, allowAnonymousUser, true, "application/json;version=2",
                "application/json"
            )
    }
}
