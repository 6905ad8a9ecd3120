/*
 * Builds, but does not execute, a Retrofit `Call` to `cartService.mergeCart` for the given cart id
 * and merge request. It passes a fixed `true` and two media-type strings, the first asking for
 * version 2.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.MergeCartRequest

internal class CartRequestLambda(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: MergeCartRequest
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return repository.cartService.mergeCart(
            cartId,
            request,
            true,
            "application/json;version=2",
            "application/json"
        )
    }
}
