/*
 * Classifies a finished payment transaction HTTP response and reports it through the caller's
 * ResultCallback, logging failures as non-fatals under payment_transaction_service_error. Unlike
 * the credit handler, a rejected 2xx body is reported with the code and message that toErrorPair
 * takes from the body, not with GENERAL_ERROR. The timer is stopped only on success and cancelled
 * otherwise. A payload-limit retry is launched after the try through launchPayCall, with the same
 * classType and call factory.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import analytics.MPulseEvents
import com.google.gson.Gson
import java.net.HttpURLConnection
import app.content.model.AnalyticsErrorLogger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

internal fun BaseCheckoutRepository.onTransactionResponse(
    response: Response<ResponseBody>,
    callback: ResultCallback,
    classType: Class<Any>,
    retryCount: Int,
    pulseTimerId: String?,
    serviceCall: () -> Call<ResponseBody>
) {
    // The retry itself runs outside the try, so its failures are not reported as response errors
    var shouldRetry = false
    try {
        val responseBody = response.body()
        val rawResponse = response.raw()
        val code = rawResponse.code
        // A null body or a non-2xx status goes to the status-code routing in the else branch.
        if (responseBody != null && rawResponse.isSuccessful) {
            resetAttestationState()
            // string() consumes the body, so the text is read once and reused for the check, the
            // parse, the log and the error pair.
            val jsonResponse = responseBody.string()
            // Success needs exactly 200, so a 201 whose body passes hasErrorFields still goes to
            // the error branch. On success, the kept text is parsed by Gson into classType.
            if (code == HttpURLConnection.HTTP_OK && BaseCheckoutRepository.hasErrorFields(jsonResponse)) {
                val successResult = Gson().fromJson(jsonResponse, classType)
                pulseTimerId?.let { MPulseEvents.stopTimer(it) }
                callback.onSuccess(successResult)
            } else {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorMessage =
                    "onTransactionRequestResponse success but not valid body: $jsonResponse , (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logNonFatal(
                    "payment_transaction_service_error",
                    "Error",
                    Exception(errorMessage)
                )
                // The second value of toErrorPair is used as the error code and the first as the
                // message.
                val errorPair = BaseCheckoutRepository.toErrorPair(jsonResponse)
                callback.onError(
                    errorPair.second,
                    errorPair.first
                )
            }
        } else {
            // This branch cancels the timer, passes the error body text to the unauthorized
            // handler and returns, so no retry check runs.
            if (rawResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorBody = response.errorBody()
                handleUnauthorizedError(
                    errorBody?.string(),
                    "payment_transaction_service_error",
                    callback,
                    true
                )
                return
            }
            if (rawResponse.code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                // The handler's boolean is the only thing that can set shouldRetry.
                shouldRetry = handleBffPayloadMaxLimitReached(
                    retryCount,
                    "payment_transaction_service_error",
                    callback
                )
            } else {
                pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                val errorMessage =
                    "onTransactionRequestResponse error: (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logNonFatal("payment_transaction_service_error", "Error", Exception(errorMessage))
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        }
    } catch (e: Exception) {
        // Any Exception in the try, including one thrown while reading or parsing the body, is
        // logged and reported as GENERAL_ERROR after the timer is cancelled.
        pulseTimerId?.let { MPulseEvents.cancelTimer(it) }
        val errorMessage =
            "onTransactionRequestResponse exception: ${e.message} , ${AnalyticsErrorLogger.describeContext()}"
        AnalyticsErrorLogger.logNonFatal("payment_transaction_service_error", "Error", Exception(errorMessage))
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
    if (shouldRetry) {
        // The relaunch passes the same serviceCall factory and classType, with the count from
        // decrementIfPositive(retryCount).
        val newCurrentRetryCount =
            decrementIfPositive(retryCount)
        launchPayCall(serviceCall, callback, classType, newCurrentRetryCount)
    }
}
