/*
 * Builds, but does not execute, a Retrofit `Call` to `cartService.updateCart` for the given cart
 * id and request. It passes the anonymous-user flag, a fixed `true` and two media-type strings,
 * the first asking for version 2.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.UpdateCartRequest

internal class CartGetRequestLambda(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: UpdateCartRequest,
    private val allowAnonymousUser: Boolean
) : () -> Call<ResponseBody> {
    /**
     * Each call builds a fresh `Call`, since a Retrofit `Call` can be executed only once.
     */
    override fun invoke(): Call<ResponseBody> {
        return repository.cartService.updateCart(
            cartId,
            request,
            allowAnonymousUser,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
