/*
 * Receives the result of the promotion-description request for promoCode. Failures other than
 * network errors or the forced test failure are logged as non-fatal errors, and then either the
 * original request is sent back on subtotal or an error event is sent on totalPrice. On success
 * the response is checked for a non-SUCCESS code, logged and possibly adjusted, stored as the
 * selected gift details, and finally sent to the view model as a dialog event. applyToCart decides
 * whether that dialog shows the promotion description.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.PromoCodeRequest
import app.content.model.AnalyticsErrorLogger
import ui.message.Event
import app.delivery.promotion.PromotionDescriptionResponse
import app.delivery.promotion.PromotionDescriptionResponseEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PromotionErrorChecker
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class PromoDetailsCallback(
    private val promoCode: String,
    private val viewModel: BagViewModel,
    private val applyToCart: Boolean,
    private val promo: PromoCodeRequest,
    private val showAsProductPromo: Boolean
) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        val networkErrorCode = ErrorCode.NETWORK_ERROR.code
        val testForceFailCode = ErrorCode.TEST_UTIL_FORCE_FAIL.code
        // Network failures and the forced test failure are still passed to the view model below;
        // they are only kept out of the log.
        if (errorCode != networkErrorCode && errorCode != testForceFailCode) {
            val context = AnalyticsErrorLogger.describeContext()
            val promoCodeName = promo.claimCodeName
            // Example: message "Timeout" with code 500 gives "getPromoDescription - error:
            // (Timeout , 500) , " followed by the context and ", promoCode: " and the request's
            // claim code.
            val stringBuilder = StringBuilder()
            stringBuilder.append("getPromoDescription - error: (")
            stringBuilder.append(message)
            stringBuilder.append(" , ")
            stringBuilder.append(errorCode)
            stringBuilder.append(") , ")
            stringBuilder.append(context)
            stringBuilder.append(", promoCode: ")
            stringBuilder.append(promoCodeName)
            val errorSummary = stringBuilder.toString()
            AnalyticsErrorLogger.logNonFatal(
                event = "promo_details_service_error",
                severity = "Error",
                throwable = Exception(errorSummary)
            )
        }
        // Product promos get the original request back on subtotal. Otherwise totalPrice carries a
        // PromoCodeErrorEvent with the message and code.
        if (showAsProductPromo) {
            viewModel.subtotal.value = Event(promo)
        } else {
            viewModel.totalPrice.value = Event(
                PromoCodeErrorEvent(promo, message, errorCode)
            )
        }
    }

    override fun onSuccess(response: Any?) {
        val promoResponse = response as PromotionDescriptionResponse
        val successCode = "SUCCESS"
        // A null code is not treated as a failure, because the safe call gives null, not false;
        // "success" in any case also passes, while a code such as "INVALID" counts as failed.
        val isFailedResponse = promoResponse.code?.equals(successCode, ignoreCase = true) == false
        if (isFailedResponse) {
            val responseCode = promoResponse.code
            val responseMessage = promoResponse.message
            val context = AnalyticsErrorLogger.describeContext()
            // The cart's applied code may be null, and StringBuilder then writes "null" into the
            // summary.
            val appliedCode = viewModel.cartRepository.cartLiveData.value?.claimCodeName
            val stringBuilder = StringBuilder()
            stringBuilder.append("getPromoDescription - response 200 but data error: (")
            stringBuilder.append(responseCode)
            stringBuilder.append(" , ")
            stringBuilder.append(responseMessage)
            stringBuilder.append(") , ")
            stringBuilder.append(context)
            val promoCodeTag = ", promoCode: "
            stringBuilder.append(promoCodeTag)
            // This summary logs the callback's promoCode, while onError logs the request's
            // claimCodeName.
            stringBuilder.append(promoCode)
            val appliedCodeTag = " , cartAppliedCode: "
            stringBuilder.append(appliedCodeTag)
            stringBuilder.append(appliedCode)
            val failureSummary = stringBuilder.toString()
            AnalyticsErrorLogger.logNonFatal(
                event = "promo_details_service_error",
                severity = "Error",
                throwable = Exception(failureSummary)
            )
            // Only the no-promotion error is changed here: the response is marked with
            // markPromoApplied and tagged with this promoCode before it is passed on.
            if (PromotionErrorChecker.isNoPromotionError(promoResponse)) {
                promoResponse.markPromoApplied()
                promoResponse.promotionCode = promoCode
            }
        }
        // Stored for failed responses too, before the dialog event is sent.
        BagUtils.getInstance().selectedGiftDetails = promoResponse
        // showPromoDescription follows applyToCart, and the claim code is this callback's
        // promoCode rather than the request's.
        viewModel.shouldShowDialog.value = Event(
            PromotionDescriptionResponseEvent(
                response = promoResponse,
                showPromoDescription = applyToCart,
                claimCodeName = promoCode,
                promoCodeAction = promo.promoCodeAction
            )
        )
    }
}
