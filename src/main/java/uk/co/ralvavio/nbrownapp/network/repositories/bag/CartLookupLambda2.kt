package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.SessionDetailsRequest

/** Sends the session details for [cartId] through the cart service. */
@Suppress("LambdaBodyLength")
class CartLookupLambda2(
    private val repository: BagRepository,
    private val cartId: String,
    private val request: SessionDetailsRequest,
) : () -> Call<ResponseBody> {
    /**
     * Only the cart id and request are passed here, with no media-type arguments.
     */
    override fun invoke(): Call<ResponseBody> = repository.cartService.updateSessionDetails(cartId, request)
}
