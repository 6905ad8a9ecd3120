/*
 * Wraps one click-to-collect update as a no-argument function: each invoke builds a new Retrofit
 * call and leaves executing it to the caller.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.ClickToCollectRequest

/** Sends the click-to-collect update for [cartId] through the cart service. */
@Suppress("LambdaBodyLength")
class CartUpdateLambda(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: ClickToCollectRequest,
) : () -> Call<ResponseBody> {
    /**
     * Same argument order as the delivery speed update: cart id, body, the flag, then the two
     * media types.
     */
    override fun invoke(): Call<ResponseBody> = repository.cartService.updateClickToCollect(
        cartId,
        request,
        true,
        APPLICATION_JSON_VERSION_2,
        APPLICATION_JSON,
    )
}

private const val APPLICATION_JSON_VERSION_2 = "application/json;version=2"

private const val APPLICATION_JSON = "application/json"
