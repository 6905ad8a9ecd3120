/*
 * Turns a shopping cart HTTP response into a callback result, choosing the branch by body
 * presence, HTTP success and status code. A successful body is read once and classified as a cart,
 * an error payload or an unusable body. Non-successful responses split into unauthorized,
 * payload-limit, promo 603 and everything else. The mPulse timer is stopped only when a cart
 * parses and is cancelled on most error paths. The payload-limit branch may relaunch the request,
 * and an exception thrown along the way ends in a general error.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.checkout2.CheckoutCart
import app.checkout.model.CheckoutResponse
import com.google.gson.Gson
import java.math.BigDecimal
import app.content.model.AnalyticsErrorLogger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Parses the shopping cart response and maps it to success / typed error for [callback].
 *
 * - [clearCartForDataError] is forwarded to [BaseCheckoutRepository.mapErrorCode]
 * - [isAddPromoRequest] selects the 603 / 600 error codes for promo requests
 * - [checkIfCartIsEmpty] reports `NO_CART_ITEMS_IN_RESPONSE` when the cart order value is null or zero
 * - on BFF payload max limit, the request is relaunched from [serviceCall] with
 *   [ApiResponseHandler.decrementIfPositive] applied to [retryCnt]
 */
internal fun handleShoppingCartResponse(
    repository: BaseCheckoutRepository,
    response: Response<ResponseBody>,
    callback: ResultCallback,
    clearCartForDataError: Boolean,
    isAddPromoRequest: Boolean,
    checkIfCartIsEmpty: Boolean,
    retryCnt: Int,
    mPulseTimer: String?,
    isGetCart: Boolean,
    cartId: String?,
    serviceCall: () -> Call<ResponseBody>
) {
    try {
        val cartResponse = response.body()
        val rawResponse = response.raw()
        if (cartResponse != null && rawResponse.isSuccessful) {
            // Runs for any successful response with a body, before the content is inspected, so it
            // happens even when an error is reported below.
            repository.resetAttestationState()

            // string() consumes the body, so the text is kept in content and reused by the
            // branches below.
            val content = cartResponse.string()

            if (BaseCheckoutRepository.isCheckoutCart(content, true)) {
                val parsed = Gson().fromJson(content, CheckoutCart::class.java)

                // The timer is stopped before the empty-cart check, so an empty cart still stops
                // the timer instead of cancelling it.
                if (mPulseTimer != null) MPulseEvents.stopTimer(mPulseTimer)

                // compareTo is used because BigDecimal equals also compares scale: 0.00 equals 0
                // is false, but 0.00 compareTo 0 returns 0, so both count as empty.
                if (checkIfCartIsEmpty && (parsed.orderValue == null || parsed.orderValue?.compareTo(BigDecimal.ZERO) == 0)) {
                    callback.onError(ErrorCode.NO_CART_ITEMS_IN_RESPONSE.code, ErrorCode.NO_CART_ITEMS_IN_RESPONSE.message)
                    return
                }

                callback.onSuccess(parsed)
            } else if (BaseCheckoutRepository.isNotEmpty(content)) {
                if (mPulseTimer != null) MPulseEvents.cancelTimer(mPulseTimer)

                // A non-empty body that is not a cart is read as an error payload. The pair from
                // mapErrorCode carries the code in second and the message in first.
                val checkoutError = Gson().fromJson(content, CheckoutResponse::class.java)
                val errorResponse = BaseCheckoutRepository.mapErrorCode(
                    checkoutError.code,
                    checkoutError.message,
                    clearCartForDataError
                )

                // An empty cart id on a get-cart request is expected to yield 600, so it is not logged
                if (!(isGetCart && errorResponse.second == 600 && (cartId == null || cartId.isEmpty()))) {
                    val logMessage = "onShoppingCartResponse is error response (CheckoutResponse): " + content + " , (" + rawResponse.message + " , " + rawResponse.code + ") , " + AnalyticsErrorLogger.describeContext()
                    AnalyticsErrorLogger.logNonFatal(
                        "shopping_cart_service_error",
                        "Error",
                        Exception(logMessage)
                    )
                }

                callback.onError(errorResponse.second, errorResponse.first)
            } else {
                // Reached when isNotEmpty rejects the content; the timer is neither stopped nor
                // cancelled on this path.
                val logMessage =
                    "onShoppingCartResponse success but not valid body: $content , (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(logMessage)
                )
                // Promo requests get 600 here and other requests get the general code, with the
                // general message either way.
                val errorCode =
                    if (isAddPromoRequest) 600 else ErrorCode.GENERAL_ERROR.code
                callback.onError(errorCode, ErrorCode.GENERAL_ERROR.message)
            }
        } else if (rawResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
            if (mPulseTimer != null) MPulseEvents.cancelTimer(mPulseTimer)
            val error = response.errorBody()
            // Reached when the body is null or the response is not successful; the error body
            // text, or null if there is none, goes to the unauthorized handler.
            repository.handleUnauthorizedError(
                error?.string(),
                "shopping_cart_service_error",
                callback,
                true
            )
        } else if (rawResponse.code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
            if (mPulseTimer != null) MPulseEvents.cancelTimer(mPulseTimer)
            // A true result means another attempt is wanted, and launchServiceCall rebuilds the
            // call with the same flags and the lowered count. On false, nothing more is done here.
            if (repository.handleBffPayloadMaxLimitReached(
                    retryCnt,
                    "shopping_cart_service_error",
                    callback
                )
            ) {
                repository.launchServiceCall(
                    serviceCall,
                    callback,
                    clearCartForDataError,
                    isAddPromoRequest,
                    checkIfCartIsEmpty,
                    repository.decrementIfPositive(retryCnt),
                    isGetCart,
                    cartId
                )
            }
        } else {
            if (mPulseTimer != null) MPulseEvents.cancelTimer(mPulseTimer)
            val logMessage =
                "onShoppingCartResponse error: (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception(logMessage)
            )
            // Only promo requests failing with 603 surface a server message. A missing or empty
            // error body, or a null message field, falls back to the general message.
            if (isAddPromoRequest && rawResponse.code == 603) {
                val error = response.errorBody()
                val serverMessage = error?.string()
                val errorResponse =
                    if (serverMessage != null && BaseCheckoutRepository.isNotEmpty(serverMessage)) {
                        Gson().fromJson(serverMessage, CheckoutResponse::class.java).message ?: ErrorCode.GENERAL_ERROR.message
                    } else {
                        ErrorCode.GENERAL_ERROR.message
                    }
                callback.onError(603, errorResponse)
            } else {
                val errorCode =
                    if (isAddPromoRequest) 600 else ErrorCode.GENERAL_ERROR.code
                callback.onError(errorCode, ErrorCode.GENERAL_ERROR.message)
            }
        }
    } catch (ex: Exception) {
        // Catches failures from reading the body, Gson parsing and the calls above, then cancels
        // the timer, logs and reports the general error.
        if (mPulseTimer != null) MPulseEvents.cancelTimer(mPulseTimer)
        val logMessage =
            "onShoppingCartResponse exception: ${ex.message} , ${AnalyticsErrorLogger.describeContext()}"

        AnalyticsErrorLogger.logNonFatal(
            "shopping_cart_service_error",
            "Error",
            Exception(logMessage)
        )
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
