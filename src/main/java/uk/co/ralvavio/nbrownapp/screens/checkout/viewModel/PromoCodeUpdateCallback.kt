/*
 * Handles the result of a promo code update on the cart. Failures are logged unless they are
 * network errors. They are then split by CheckoutUtils.isCartError into a cart error event, which
 * also stops loading, or a promo error event. Success posts the original request as a cash credit
 * event, first clearing the selected gift details when the request was a delete.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.CheckoutCart
import app.checkout2.PromoCodeRequest
import app.constants.ItemAction
import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository

internal class PromoCodeUpdateCallback(
    private val request: PromoCodeRequest,
    private val viewModel: PaymentBaseViewModel
) : ResultCallback<CheckoutCart> {

    override fun onError(code: Int, message: String) {
        // Network errors are not logged; other failures are logged together with the request that
        // failed.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logError(
                "shopping_cart_service_error",
                "Error",
                Exception("updateCartWithPromoCode - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()} , request: $request")
            )
        }
        viewModel.run {
            val isCartError = CheckoutUtils.isCartError(code)

            // Cart errors stop loading and post an ApiFailObject tagged CART_PROMO_UPDATE with
            // false and true flags. Other errors leave isLoading unchanged and post only the
            // message and code pair.
            if (isCartError) {
                isLoading.postValue(Event(false))

                cartErrorEvent.postValue(Event(ApiFailObject(PaymentInitAction.CART_PROMO_UPDATE.ordinal, message, code, false, true)))
            } else {
                promoErrorEvent.postValue(Event(Pair(message, code)))
            }

        }
    }

    override fun onSuccess(response: CheckoutCart) {
        request.run {
            // Only a delete clears CartRepository's selectedGiftDetails. Both branches then post
            // the same event holding the request, not the returned cart.
            if (promoCodeAction == ItemAction.DELETE.value) {
                CartRepository.getInstance().selectedGiftDetails = null

                viewModel.cashCreditEvent.postValue(Event(this))
            } else {
                viewModel.cashCreditEvent.postValue(Event(this))
            }
        }
    }
}
