/*
 * Updates the session details of the current cart and reports the result through a
 * SessionUpdateCallback. If BagUtils' live data holds no cart, it fails at once with
 * NO_CART_OBJECT and logs the problem. In the mock environment it re-posts the existing cart and
 * reports success. Otherwise it looks the cart up remotely with the request and routes the answer
 * through CartSaveCallback, or fails with GENERAL_ERROR when no cart id is known.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.SessionDetailsRequest
import app.content.model.AnalyticsErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogUtils
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartLookupLambda2
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartSaveCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

internal class UpdateSessionDetailsLambda
/**
 * @param request request
 * @param viewModel viewModel
 */
(private val request: SessionDetailsRequest, private val viewModel: PaymentBaseViewModel) {

    /**
     * updates the session details of the current cart
     */
    operator fun invoke() {
        val manager = BagUtils.getInstance()
        val callback = SessionUpdateCallback(viewModel, request)
        val cartObject = manager.cartLiveData.value
        if (cartObject == null) {
            val errorCodeObject = ErrorCode.NO_CART_OBJECT
            val message = errorCodeObject.message
            // This error is delivered synchronously on the calling thread, before the logging
            // below.
            callback.onError(errorCodeObject.code, message)
            LogUtils.d("Trying to update session details but cartObject does not exist")
            AnalyticsErrorLogger.logError(Exception("Trying to update session details but cartObject does not exist"),
                    "shopping_cart_service_error")
        } else {
            val remote = manager.remoteCartRepository
            if (BaseCheckoutRepository.isMockPdsEnvironment) {
                manager.updateCartLiveData(cartObject)
                // Success is posted on the main dispatcher, so it arrives after invoke has
                // returned.
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onSuccess(cartObject)
                }
            } else {
                val cartId = manager.getCartId()
                val cartCallback = CartSaveCallback(manager, callback)
                // Null and empty ids both fail here, and the error goes through CartSaveCallback
                // rather than straight to the session callback.
                if (cartId.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        cartCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                    }
                } else {
                    remote.callWithDefaults(
                            CartLookupLambda2(remote, cartId, request),
                            cartCallback,
                            isGetCart = true)
                }
            }
        }
    }

}
