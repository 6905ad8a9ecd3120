/*
 * Makes the payment card call behind a device attestation step and turns its HTTP response into a
 * callback result. A pay_call timer starts first. Attestation then runs with
 * putPaymentCardCallback: its onSuccess enqueues the Retrofit call, and its onError ends the flow
 * through MPulseErrorCoroutine. Retrofit callbacks move to the main dispatcher, where the response
 * is sorted by status: success with a body, 401, the payload-limit code that can lead to
 * launchWithRetry, or any other failure. The timer is stopped only when a valid
 * PaymentCardResponse is delivered, and the error branches cancel it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.card.PaymentCardResponse
import app.content.model.AnalyticsErrorLogger
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationRepository
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.SafetyNetRepositoryFactory

/** @param serviceCall The function that makes the service call */
internal suspend fun BaseCheckoutRepository.payCallContinuation(
    serviceCall: () -> Call<ResponseBody>,
    callback: ResultCallback,
    retryCount: Int,
) {
    // The id may be null, so each cancel or stop below goes through a safe call. The same id is
    // shared by all the nested callbacks.
    val mPulseTimerId = MPulseEvents.startTimer2("pay_call")

    // The attestation at the end of this function needs a context, and the application-wide one is
    // used, so the caller need not supply one.
    val context = MainApplication.getApplication().applicationContext

    // Links attestation to the payment call: its success is the only place the service is called,
    // and its failure reports an error without calling the service.
    val putPaymentCardCallback: ResultCallback =
        object : ResultCallback {
            /**
             * Called once the attestation has been obtained. Then the actual payCall is run and
             * the response is processed.
             *
             * @param response The response from the attestation repository
             */
            override fun onSuccess(data: Any?) {
                val response = data as String
                // enqueue starts the HTTP call asynchronously and returns at once. Retrofit later
                // delivers exactly one of onFailure or onResponse below.
                serviceCall.invoke().enqueue(
                    object : retrofit2.Callback<ResponseBody?> {
                        // A transport failure, with no HTTP response at all (for example a timeout
                        // or a dropped connection), is handed with the timer id to
                        // FailureLogCoroutine on the main dispatcher.
                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            CoroutineScope(Dispatchers.Main).launch {
                                FailureLogCoroutine(t, callback, mPulseTimerId)
                            }
                        }

                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            // All handling runs in a main-dispatcher coroutine inside one try, so
                            // a throw while reading or parsing the body still ends in a logged
                            // non-fatal and an onError call.
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    // Get the response string
                                    var responseString: String? = null
                                    // The body is read only when it is non-null and the raw status
                                    // is in the 200 to 299 range. Attestation state is reset at
                                    // that point, before the content is checked. The body is read
                                    // into a string once, because an OkHttp body can be consumed
                                    // only one time, and both Gson parses below work from this
                                    // string.
                                    if (null !=
                                        response.body() && response.raw().isSuccessful) {
                                        // Reset attestation state
                                        resetAttestationState()
                                        // gets response string
                                        responseString = response.body()?.string()
                                    } else if (response.raw().code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                                        // For a 401, the error body (not the success body) is
                                        // passed to handleUnauthorizedError with the BFF flag and
                                        // the callback. The return then stops this coroutine from
                                        // reaching the status handling below.
                                        mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                                        val responseBody = response.errorBody()?.string()
                                        handleUnauthorizedError(
                                            responseBody,
                                            "payment_card_service_error",
                                            callback,
                                            isBff = true
                                        )
                                        return@launch
                                    } else if (response.raw().code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
                                        // For the payload-limit status, the timer is cancelled
                                        // first. handleBffPayloadMaxLimitReached then gets the
                                        // current retry count, the error tag and the callback, and
                                        // a false result ends here with no new call. On true, the
                                        // count is passed through decrementIfPositive and the same
                                        // serviceCall goes to launchWithRetry, so this call's
                                        // timer is not carried into the retry.
                                        mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                                        // Handle payload too large error with retry
                                        if (!handleBffPayloadMaxLimitReached(
                                                retryCount,
                                                "payment_card_service_error",
                                                callback
                                            )
                                        ) {
                                            return@launch
                                        }
                                        // Retry with decremented counter
                                        launchWithRetry(
                                            serviceCall,
                                            callback,
                                            retryCnt =
                                                decrementIfPositive(retryCount)
                                        )
                                        return@launch
                                    } else {
                                        // Any other status lands here, including a 2xx with a null
                                        // body. The raw reason phrase and code plus the
                                        // describeContext text are logged under
                                        // payment_card_service_error, and the caller gets the
                                        // general error. Example: a 500 with message Internal
                                        // Server Error logs "onPutPaymentCardResponse error:
                                        // (Internal Server Error , 500) , " followed by the
                                        // context.
                                        mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                                        // Unsuccessful response
                                        val exception =
                                            Exception(
                                                "onPutPaymentCardResponse error: (" +
                                                    response.raw().message +
                                                    " , " +
                                                    response.raw().code +
                                                    ") , " +
                                                    AnalyticsErrorLogger.describeContext()
                                            )

                                        AnalyticsErrorLogger.logNonFatal(
                                            "payment_card_service_error",
                                            "Error",
                                            exception
                                        )
                                        callback.onError(
                                            ErrorCode.GENERAL_ERROR.code,
                                            ErrorCode.GENERAL_ERROR.message
                                        )
                                        return@launch
                                    }

                                    // Get the response code and message
                                    val message: String = response.raw().message
                                    // This is reached only for a 2xx with a body, so code is
                                    // between 200 and 299 here.
                                    val code: Int = response.raw().code

                                    when (code) {
                                        // Only exactly 200 counts as a payment result. Any other
                                        // 2xx, such as 201, goes to the else branch and is
                                        // reported as an error even when it has a body.
                                        HttpURLConnection.HTTP_OK -> {
                                            // Check if response is empty or has invalid structure
                                            val isEmptyOrInvalid =
                                                try {
                                                    // Emptiness is decided by
                                                    // PaymentCardResponse.isEmpty(). Only
                                                    // JsonSyntaxException is mapped to empty or invalid,
                                                    // and any other exception from Gson falls through to
                                                    // the outer catch.
                                                    Gson()
                                                        .fromJson(
                                                            responseString,
                                                            PaymentCardResponse::class.java
                                                        )
                                                        .isEmpty()
                                                } catch (e: JsonSyntaxException) {
                                                    // Invalid JSON structure is treated as
                                                    // empty/invalid
                                                    true
                                                }

                                            if (isEmptyOrInvalid) {
                                                // An empty or invalid response with content is an error
                                                if (responseString != null && BaseCheckoutRepository.isNotEmpty(responseString)) {
                                                    // A 200 whose body has content but fails the check:
                                                    // the timer is cancelled, and the raw body text,
                                                    // message and code go into the logged exception
                                                    // before the general error is returned.
                                                    mPulseTimerId?.let {
                                                        MPulseEvents.cancelTimer(it)
                                                    }
                                                    val exception =
                                                        Exception(
                                                            "onPutPaymentCardResponse 200 but error response: " +
                                                                responseString +
                                                                " , (" +
                                                                message +
                                                                " , " +
                                                                code +
                                                                ") , " +
                                                                AnalyticsErrorLogger.describeContext()
                                                        )

                                                    AnalyticsErrorLogger.logNonFatal(
                                                        "payment_card_service_error",
                                                        "Error",
                                                        exception
                                                    )
                                                    callback.onError(
                                                        ErrorCode.GENERAL_ERROR.code,
                                                        ErrorCode.GENERAL_ERROR.message
                                                    )
                                                }
                                            } else {
                                                // Valid response
                                                val paymentCardResponse =
                                                    Gson()
                                                        .fromJson(
                                                            responseString,
                                                            PaymentCardResponse::class.java
                                                        )
                                                // Valid result: the string is parsed into
                                                // PaymentCardResponse again and passed to onSuccess.
                                                // This is the only place the timer is stopped rather
                                                // than cancelled.
                                                mPulseTimerId?.let {
                                                    MPulseEvents.stopTimer(it)
                                                }
                                                callback.onSuccess(paymentCardResponse)
                                            }
                                        }
                                        else -> {
                                            // A 2xx other than 200 that has a body, for example
                                            // 201, is logged with its body text, reason phrase and
                                            // code, and reported as the general error.
                                            mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                                            // General error
                                            val exception =
                                                Exception(
                                                    "onPutPaymentCardResponse success but not 200: " +
                                                        responseString +
                                                        " , (" +
                                                        message +
                                                        " , " +
                                                        code +
                                                        ") , " +
                                                        AnalyticsErrorLogger.describeContext()
                                                )

                                            AnalyticsErrorLogger.logNonFatal(
                                                "payment_card_service_error",
                                                "Error",
                                                exception
                                            )
                                            callback.onError(
                                                ErrorCode.GENERAL_ERROR.code,
                                                ErrorCode.GENERAL_ERROR.message
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Anything thrown above ends here, for example an IOException
                                    // from reading the body with string(). Only e.message is
                                    // copied into the new logged exception, not the original as
                                    // its cause.
                                    mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
                                    val exception =
                                        Exception(
                                            "onPutPaymentCardResponse exception: " +
                                                e.message +
                                                " , " +
                                                AnalyticsErrorLogger.describeContext()
                                        )

                                    AnalyticsErrorLogger.logNonFatal(
                                        "payment_card_service_error",
                                        "Error",
                                        exception
                                    )
                                    callback.onError(
                                        ErrorCode.GENERAL_ERROR.code,
                                        ErrorCode.GENERAL_ERROR.message
                                    )
                                }
                            }
                        }
                    }
                )
            }

            /** Called when the attestation fails. */
            override fun onError(code: Int, message: String) {
                // Attestation failed. Its code and message are not forwarded: only the timer id
                // and the caller's callback go to MPulseErrorCoroutine on the main dispatcher, and
                // the payment call is never made.
                CoroutineScope(Dispatchers.Main).launch { MPulseErrorCoroutine(mPulseTimerId, callback) }
            }
        }

    // Nothing is sent until this runs. The repository from createRepository(false) performs
    // attestation for the checkout page and reports back through putPaymentCardCallback.
    SafetyNetRepositoryFactory.createRepository(false)
        .runAttestation(context, putPaymentCardCallback, PageType.CHECKOUT)
}
