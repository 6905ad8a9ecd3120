package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.MergeCartRequest

internal class CartRequestLambda(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: MergeCartRequest
) : Function0<Any> {
    /**
     * Nothing is sent until invoked, so the caller decides when and on which thread mergeCart
     * runs.
     */
    override fun invoke(): Any {
        return BagRepository.getCartService(repository).mergeCart(
            cartId,
            request,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
