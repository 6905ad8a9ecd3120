/*
 * Converts an enter-competition result into an EnterCompetitionResponse on
 * enterCompetitionLiveData. A transport error keeps its code and message. A successful transport
 * response is still checked with isErrorResponse because the body itself may describe an error,
 * and only a body without that shape counts as success.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.api.ApiErrorResponse
import app.model.rewards.EnterCompetitionResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class EnterCompetitionCallback(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger.debug("error code: " + code + ", message: " + message)
        repository.enterCompetitionLiveData.setValue(Event(EnterCompetitionResponse(null, code, message)))
    }

    override fun onSuccess(data: Any) {
        val responseBody = data as ResponseBody
        val body: String = responseBody.string()
        repository.enterCompetitionLiveData.setValue(
            Event(
                if (LoyaltyRepository.isErrorResponse(body)) {
                    try {
                        // Error bodies are read as ApiErrorResponse, whose nested error holds code
                        // and message. Each field falls back to GENERAL_ERROR on its own: if the
                        // error object lacks a message, the response keeps its code but gets the
                        // general message.
                        val errorResponse = Gson().fromJson(body, ApiErrorResponse::class.java)
                        val apiError = errorResponse.error
                        val errorCode = apiError?.code ?: ErrorCode.GENERAL_ERROR.code
                        val errorMessage = errorResponse.error?.message ?: ErrorCode.GENERAL_ERROR.message
                        EnterCompetitionResponse(
                        errorCode = errorCode,
                        errorMsg = errorMessage
                    )
                    } catch (throwable: JsonSyntaxException) {
                        // Only a JsonSyntaxException is caught here, and it turns into a
                        // general-error response.
                        Logger.error("loyalty failed to map enter competition error response body to response object", throwable)
                        EnterCompetitionResponse(
                            errorCode = ErrorCode.GENERAL_ERROR.code,
                            errorMsg = ErrorCode.GENERAL_ERROR.message
                        )
                    }
                } else {
                    // On success the body is not parsed; only the constant "Success" is passed.
                    EnterCompetitionResponse("Success")
                }
            )
        )
    }
}
