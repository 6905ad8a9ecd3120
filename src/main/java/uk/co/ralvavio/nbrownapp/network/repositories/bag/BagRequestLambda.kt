/*
 * A zero-argument function object that builds, without running, the add-to-cart Retrofit call on
 * the repository's cart service, passing the request, the anonymous-user flag, true and two JSON
 * media types.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.AddToCartRequest

class BagRequestLambda(
    private val outer: BagRepository,
    private val request: AddToCartRequest,
    private val allowAnonymousUser: Boolean
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return outer.cartService
            .addToCart(request, allowAnonymousUser, true, "application/json;version=2",
                "application/json"
            )
    }
}
