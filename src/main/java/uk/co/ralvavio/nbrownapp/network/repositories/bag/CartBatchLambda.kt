/*
 * Wraps one delivery speed update as a no-argument function: each invoke builds a new Retrofit
 * call without executing it, so the caller decides when to run it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.DeliverySpeedRequest

/** Sends the delivery speed update for [cartId] through the cart service. */
class CartBatchLambda(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: DeliverySpeedRequest,
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = repository.cartService.updateDeliverySpeed(
        cartId,
        request,
        true,
        APPLICATION_JSON_VERSION_2,
        APPLICATION_JSON,
    )
}

/**
 * Private to this file, so it does not clash with the same-named constant in CartUpdateLambda.kt.
 */
private const val APPLICATION_JSON_VERSION_2 = "application/json;version=2"

private const val APPLICATION_JSON = "application/json"
