/*
 * Routes a Retrofit response to a result callback. A non-null body from a successful response goes
 * to onSuccess, and anything else goes to onError. Failure details come from a JSON error body
 * parsed as ApiErrorResponse, and fall back to the general error code and message when the body is
 * absent or malformed.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.api.ApiErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger2
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class LoyaltyResponseContinuation(private val repository: LoyaltyRepository, private val response: Response<*>, private val callback: ResultCallback) {
    operator fun invoke() {
        val successResID = response.body()
        // A successful status with a null body, such as an empty 204 reply, is still handled as a
        // failure.
        if (successResID == null || !response.raw().isSuccessful) {
            try {
                // Reading the text consumes the error stream. A missing error body gives null
                // here.
                val errorBody = response.errorBody()?.charStream()?.readText()
                if (errorBody != null) {
                    val errorResponse = Gson().fromJson(
                        errorBody,
                        ApiErrorResponse::class.java
                    )
                    // Missing parts of the error body fall back to the general error
                    val errorMessage: String =
                        errorResponse?.error?.message ?: ErrorCode.GENERAL_ERROR.message
                    val errorCode: Int =
                        errorResponse?.error?.code ?: ErrorCode.GENERAL_ERROR.code
                    callback.onError(errorCode, errorMessage)
                } else {
                    // No error body means there are no details to report, so the general code and
                    // message are used.
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is only logged at debug level and then reported as the general
                // error, so every failure path reaches onError.
                Logger2.debug("loyalty onLoyaltyRequestResponse $e")
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        } else callback.onSuccess(successResID)
    }
}
