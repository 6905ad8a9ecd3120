/*
 * Classifies a finished credit details HTTP response and reports it through the caller's
 * ResultCallback, logging each failure as a non-fatal under credit_wrapper_service_error. It also
 * settles the timer named by pulseTimerId: stopTimer on success, cancelTimer on every other path,
 * and no timer call when the id is null. A payload-limit response only sets a flag, and the
 * relaunch through launchCreditCall happens after the try with the same call factory.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import analytics.MPulseEvents
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import credit.CreditDetailsResponse
import app.content.model.AnalyticsErrorLogger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Success needs a 2xx status, a body, and a parsed result that is not empty. A 401 goes to the unauthorized handler, the payload-limit code may retry, and everything
 * else reports GENERAL_ERROR.
 */
internal fun BaseCheckoutRepository.onCreditDetailsResponse(
    response: Response<ResponseBody>,
    callback: ResultCallback,
    retryCount: Int,
    pulseTimerId: String?,
    serviceCall: () -> Call<ResponseBody>
) {
    // The retry itself runs outside the try, so its failures are not reported as response errors
    var shouldRetry = false
    try {
        val responseBody = response.body()
        val rawResponse = response.raw()
        // A non-null body and a 2xx status are both needed here. For example, a 204 with no body
        // skips to the else branch and is routed by its status code like any failed response.
        if (responseBody != null && rawResponse.isSuccessful) {
            resetAttestationState()
            // string() consumes the body, so the text is read once and kept for the validity
            // check, the result parse and the log message.
            val jsonResponse = responseBody.string()
            // Malformed JSON counts as an invalid body rather than an exception, so it is logged
            // with the raw text below instead of reaching the outer catch.
            val isValidCreditResponse = try {
                val parsed = Gson().fromJson(jsonResponse, CreditDetailsResponse::class.java)
                !parsed.isEmpty()
            } catch (e: JsonSyntaxException) {
                false
            }
            if (isValidCreditResponse) {
                val successResult = Gson().fromJson(jsonResponse, CreditDetailsResponse::class.java)
                pulseTimerId?.let { MPulseEvents.stopTimer(it) }
                callback.onSuccess(successResult)
            } else {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorMessage =
                    "onGetCreditDetailsResponse success but not valid body: $jsonResponse , (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "Error", Exception(errorMessage))
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        } else {
            // The unauthorized case cancels the timer, hands over the error body text and returns
            // at once, so the retry check at the end never runs.
            if (rawResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorBody = response.errorBody()
                handleUnauthorizedError(
                    errorBody?.string(),
                    "credit_wrapper_service_error",
                    callback,
                    true
                )
                return
            }
            if (rawResponse.code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                // Only this branch can set shouldRetry; the handler's boolean decides whether the
                // call is relaunched below.
                shouldRetry = handleBffPayloadMaxLimitReached(
                    retryCount,
                    "credit_wrapper_service_error",
                    callback
                )
            } else {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorMessage =
                    "onGetCreditDetailsResponse error: (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "Error", Exception(errorMessage))
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        }
    } catch (e: Exception) {
        pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
        val errorMessage =
            "onGetCreditDetailsResponse exception: ${e.message} , ${AnalyticsErrorLogger.describeContext()}"
        AnalyticsErrorLogger.logNonFatal("credit_wrapper_service_error", "Error", Exception(errorMessage))
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
    if (shouldRetry) {
        // The relaunch gets the same serviceCall factory rather than the spent Call, with the
        // count given by decrementIfPositive(retryCount).
        val newCurrentRetryCount =
            decrementIfPositive(retryCount)
        launchCreditCall(serviceCall, callback, newCurrentRetryCount)
    }
}
