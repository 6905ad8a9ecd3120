/*
 * A zero-argument function object that builds the applyPromoCode Retrofit call for one cart id and
 * promo request, passing true and two JSON media types, and returns it unrun.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.checkout2.PromoCodeRequest

class CartPostLambda(
    private val outer: BagRepository,
    private val cartId: String,
    private val request: PromoCodeRequest
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return outer.cartService
            .applyPromoCode(
                    cartId,
                    request,
                    true,
                    "application/json;version=2",
                    "application/json"
                )
    }
}
