/*
 * Publishes FAQ results on faqLiveData. A transport error keeps its code and message, and a
 * successful body is parsed directly as FaqResponse.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.faq.model.FaqResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class FaqCallback(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger.debug("error code: " + code + ", message: " + message)
        repository.faqLiveData.setValue(Event(FaqResponse(null, code, message)))
    }

    override fun onSuccess(data: Any) {
        val responseBody = data as ResponseBody
        val body: String = responseBody.string()
        repository.faqLiveData.setValue(
            Event(
                try {
                    // No isErrorResponse check is made here, unlike EnterCompetitionCallback, so
                    // an error-shaped body is also parsed as FaqResponse. Only a
                    // JsonSyntaxException leads to the general-error fallback below.
                    Gson().fromJson(body, FaqResponse::class.java)
                } catch (throwable: JsonSyntaxException) {
                    Logger.error("loyalty failed to map faq response body to response object", throwable)
                    FaqResponse(
                        errorCode = ErrorCode.GENERAL_ERROR.code,
                        errorMsg = ErrorCode.GENERAL_ERROR.message
                    )
                }
            )
        )
    }
}
