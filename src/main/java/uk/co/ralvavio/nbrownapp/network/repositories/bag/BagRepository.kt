/*
 * Sends bag operations to the cart service through the base class's callWithDefaults, pairing a
 * request lambda with a result callback for each operation. fetchBag and addItemToBag stop early
 * on a missing cart ID and answer on the main thread without a request. Every read of cartService
 * builds a new client from the current gateway config.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.network.api.CartApi
import app.checkout2.AddToCartRequest
import app.checkout2.CheckoutCart
import app.checkout2.UpdateCartRequest
import checkout.ApiClientFactory
import config2.ServiceEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class BagRepository : BaseCheckoutRepository() {
    fun fetchBag(
        siteId: String,
        cartId: String?,
        lookupOption: Boolean,
        callOption: Boolean,
        callback: ResultCallback
    ) {
        // With no cart ID and no valid offline token there is nothing to look up, so the caller is
        // answered through NotifySuccessCoroutine on the main thread instead.
        if ((cartId == null || cartId.isEmpty()) && !LoginHelperHolder.getInstance().isOfflineTokenValid()) {
            CoroutineScope(Dispatchers.Main).launch { NotifySuccessCoroutine(callback).invoke(this) }
        } else {
            callWithDefaults(
                CartLookupLambda(this, siteId, cartId, lookupOption),
                ErrorFallbackCallback(callback, cartId),
                (cartId != null) && (cartId.isNotEmpty()),
                false,
                callOption,
                true,
                cartId
            )
        }
    }

    val cartService: CartApi
        get() {
            // Read on every access, so a changed gateway config applies to the next call.
            val endpoint: ServiceEndpoint? = RepositoryAccessor.repository.getMobileGatewayConfig(false)
            val url: String =
                (endpoint?.scheme) + "://" + (endpoint?.host) + ":" + (endpoint?.port) + (endpoint?.path)
            return ApiClientFactory.createServiceWithAppCheck(CartApi::class.java, UrlUtils.appendTrailingSlash(url) + "cart-service/") as CartApi
        }

    fun syncBag(request: AddToCartRequest, hasCartId: Boolean, callback: ResultCallback) {
        callWithDefaults(BagRequestLambda(this, request, true), callback, hasCartId)
    }

    fun addItemToBag(cartId: String?, request: UpdateCartRequest, callback: ResultCallback) {
        // A null or empty cartId fails at once with GENERAL_ERROR on the main thread, and no
        // request is made.
        if (cartId == null || cartId.isEmpty()) CoroutineScope(Dispatchers.Main).launch {
            callback.onError(
                ErrorCode.GENERAL_ERROR.code,
                ErrorCode.GENERAL_ERROR.message
            )
        } else {
            callWithDefaults(CartGetRequestLambda(this, cartId, request, true), callback)
        }
    }

    companion object {
        /** The shared bag, which sends its cart calls through its own BagRepository. */
        @JvmStatic
        fun getInstance(): CartRepository = BagUtils.getInstance()
    }
}
