/*
 * Applies a click and collect choice to the cart held in the bag repository's live data. It
 * reports the outcome through a ClickAndCollectCallback built from the view model, state and
 * request. With no cart, it reports a no-cart error, logs it and stops. In the mock environment it
 * edits the local cart and its totals directly, then reports success on the main dispatcher.
 * Otherwise it sends a cart update to the remote repository with a StoreRequestCartCallback
 * wrapping that callback.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.ClickToCollectRequest
import app.content.model.AnalyticsErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartUpdateLambda
import uk.co.ralvavio.nbrownapp.network.repositories.bag.StoreRequestCartCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class ClickAndCollectUpdateCoroutine(
    private val viewModel: CheckoutViewModel,
    private val request: ClickToCollectRequest,
    private val state: Int,
) {
    operator fun invoke() {
        val repository = viewModel.bagRepository
        val callback = ClickAndCollectCallback(viewModel, state, request)
        val cart = repository.cartLiveData.value
        if (cart == null) {
            // The callback hears of the missing cart before logging happens, and the return below
            // keeps both branches from running on a null cart.
            callback.onError(ErrorCode.NO_CART_OBJECT.code, ErrorCode.NO_CART_OBJECT.message)
            Logger.d("Trying to update click and collect but cartObject does not exist")
            AnalyticsErrorLogger.logError(
                Exception("Trying to update click and collect but cartObject does not exist"),
                "shopping_cart_service_error",
            )
            return
        }
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Mock environment: apply click and collect to the local cart only
            repository.mockCartRepository.resetFlags(cart)
            // If the cart has no delivery details, the safe call skips this block, and the cart is
            // still recalculated and reported with its shipping cost unchanged.
            val deliveryDetails = cart.hpsDeliveryDetails
            deliveryDetails?.apply {
                hpsDeliverySelected = true
                prilaRexName = request.prilaRexName
                cart.shippingCost = hpsDeliveryCharge
            }
            // This runs after the shipping cost is set above, so the recalculation uses the
            // delivery charge.
            repository.mockCartRepository.recalculateTotals(cart)
            repository.deliveryDetails = request
            repository.updateCartLiveData(cart)
            CoroutineScope(Dispatchers.Main).launch { callback.onSuccess(cart) }
        } else {
            val cartId = cart.cartId
            val storeCallback = StoreRequestCartCallback(repository, request, callback)
            // A null or empty cart id can't address a remote update, so that case posts a general
            // error through storeCallback, the same callback the remote call would use.
            if (!cartId.isNullOrEmpty()) {
                repository.remoteCartRepository.callWithDefaults(
                    CartUpdateLambda(repository.remoteCartRepository, cartId, request),
                    storeCallback,
                    clearCartForDataError = true,
                )
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    storeCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
            }
        }
    }
}
