/*
 * Converts the result of a rewards call into a RewardsResponse and sets it, wrapped in an Event,
 * on the repository's termsLiveData. An error becomes a response tagged UNAUTHORIZED_ERROR for the
 * unauthorized code and GENERAL_ERROR otherwise, with the original code and message kept. A
 * success is expected to be a ResponseBody, whose text Gson parses.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger2
import ui.message.Event
import okhttp3.ResponseBody
import app.model.rewards.RewardsResponse
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RewardsCallback(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger2.debug("error code: $code, message: $message")
        // Only an exact match with the unauthorized code is tagged as unauthorized. Every other
        // code is treated as a general error.
        repository.termsLiveData.setValue(if (code == ErrorCode.UNAUTHORIZED_ERROR.code) Event(
            RewardsResponse(
                error = ErrorCode.UNAUTHORIZED_ERROR, code = code, message = message)
        ) else Event(
            RewardsResponse(
                error = ErrorCode.GENERAL_ERROR,
                code = code,
                message = message
            )
        ))
    }

    override fun onSuccess(data: Any) {
        // Any other data type makes the cast throw. The body text can be read only once.
        val body = (data as ResponseBody).string()
        var apiResponse: RewardsResponse?
        try {
            apiResponse = Gson().fromJson(
                body,
                RewardsResponse::class.java
            )
        } catch (e: JsonSyntaxException) {
            Logger2.error("loyalty failed to map rewards response body to response object", e)
            // When the JSON cannot be mapped, a general-error response stands in so that observers
            // are still notified.
            apiResponse = RewardsResponse(
                error = ErrorCode.GENERAL_ERROR,
                code = ErrorCode.GENERAL_ERROR.code,
                message = ErrorCode.GENERAL_ERROR.message
            )
        }
        // Gson yields null for an empty body, so the Event may carry null.
        repository.termsLiveData.setValue(Event(apiResponse))
    }

}
