/*
 * Routes the outcome of a promo code request into the bag view model. On success, a delete clears
 * the stored gift details and posts the request to the subtotal stream, while other actions claim
 * the code name found in the returned cart. On failure, an add clears the pending request,
 * non-network errors are logged as non-fatal with the request attached, and every failure posts an
 * error event carrying request, message and code.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.CheckoutCart
import app.checkout2.PromoCodeRequest
import app.constants.ItemAction
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class PromoCodeCallback internal constructor(
    private val promoRequest: PromoCodeRequest,
    private val viewModel: BagViewModel
) :
    ResultCallback {
    override fun onSuccess(data: Any?) {
        // Throws if data is null or not a CheckoutCart.
        val cart = data as CheckoutCart
        val isDelete = promoRequest.promoCodeAction == ItemAction.DELETE.value
        if (isDelete) {
            BagUtils.getInstance().selectedGiftDetails = null
            viewModel.subtotal.postValue(Event(promoRequest))
        } else {
            val claimCodeName = cart.claimCodeName
            // With no claim code name in the cart, a non-delete success posts nothing.
            if (claimCodeName != null) {
                viewModel.claimPromoCode(
                    claimCodeName,
                    promoRequest,
                    true,
                    false
                )
            }
        }
    }

    override fun onError(responseCode: Int, message: String) {
        val getClaimCode = promoRequest.promoCodeAction == ItemAction.ADD.value

        if (getClaimCode) {
            viewModel.pendingPromoRequest = null
        }
        // Network errors skip logging but still reach the error event below.
        if (responseCode != ErrorCode.NETWORK_ERROR.code) {
            val logMessage = StringBuilder()
                .append("promoCodeUpdate (Check onShoppingCartResponse for the actual response from service)- error for reference: (")
                .append(message)
                .append(" , ")
                .append(responseCode)
                .append(") , ")
                .append(AnalyticsErrorLogger.describeContext())
                .append(", request: ")
                .append(promoRequest)
                .toString()
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception(logMessage)
            )
        }
        viewModel.promoError.postValue(
            Event(
                PromoCodeErrorEvent(
                    promoRequest,
                    message,
                    responseCode
                )
            )
        )
    }
}
