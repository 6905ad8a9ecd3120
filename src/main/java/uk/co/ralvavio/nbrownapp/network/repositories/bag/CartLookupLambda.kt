/*
 * A zero-argument function object that builds the getCart Retrofit call for a site and a possibly
 * null cart id, passing false, the mobile-app channel value, the anonymous-user flag, true and two
 * JSON media types. The call is returned unrun.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import okhttp3.ResponseBody
import retrofit2.Call
import app.constants.ChannelType

class CartLookupLambda(
    private val outer: BagRepository,
    private val siteId: String,
    private val cartId: String?,
    private val allowAnonymousUser: Boolean
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return outer.cartService
            .getCart(
                    siteId,
                    cartId,
                    false,
                    ChannelType.MOBILE_APP.getValue(),
                    allowAnonymousUser,
                    true,
                    "application/json;version=2",
                    "application/json"
                )
    }
}
