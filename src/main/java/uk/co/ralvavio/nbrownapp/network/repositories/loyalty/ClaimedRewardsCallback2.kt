/*
 * Turns the outcome of a claimed-rewards request into a ClaimedRewardsResponse and publishes it,
 * wrapped in an Event, on the repository's claimedRewardsLiveData. onError builds the response
 * from the transport code and message. onSuccess parses the body text with Gson and falls back to
 * a general-error response when parsing fails.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.model.rewards.ClaimedRewardsResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.Logger
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ClaimedRewardsCallback2(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger.debug("error code: " + code + ", message: " + message)

        // Only an exact match on UNAUTHORIZED_ERROR's code keeps that category. Any other value,
        // say 500, becomes GENERAL_ERROR, while code still carries 500 and message passes through
        // unchanged.
        val errorCode = if (code == ErrorCode.UNAUTHORIZED_ERROR.code) {
            ErrorCode.UNAUTHORIZED_ERROR
        } else {
            ErrorCode.GENERAL_ERROR
        }

        repository.claimedRewardsLiveData.setValue(
            Event(
                ClaimedRewardsResponse(
                    originalErrorCode = errorCode,
                    code = code,
                    message = message
                )
            )
        )
    }

    override fun onSuccess(data: Any) {
        val responseBody = data as ResponseBody
        // string() reads the whole body, and a ResponseBody can be read only once, so the text is
        // kept here for parsing.
        val body: String = responseBody.string()
        repository.claimedRewardsLiveData.setValue(
            Event(
                try {
                    // There is no error-body check, so the body is parsed directly as
                    // ClaimedRewardsResponse.
                    Gson().fromJson(body, ClaimedRewardsResponse::class.java)
                } catch (throwable: JsonSyntaxException) {
                    Logger.error("loyalty failed to map claimed rewards response body to response object", throwable)
                    ClaimedRewardsResponse(
                        originalErrorCode = ErrorCode.GENERAL_ERROR,
                        code = ErrorCode.GENERAL_ERROR.code,
                        message = ErrorCode.GENERAL_ERROR.message
                    )
                }
            )
        )
    }
}
