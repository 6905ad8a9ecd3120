/*
 * Holds the loyalty API service and one LiveData stream per loyalty request kind, plus a callback
 * for each stream. A caller passes a request lambda and a callback to makeRequest, which builds
 * the Call on the IO dispatcher and enqueues it with RetrofitCallbackAdapter. The companion
 * provides the UTC clock and shared helpers that detect error-shaped bodies and map Dorrano event
 * responses.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import androidx.lifecycle.MutableLiveData
import app.api.ApiError
import app.loyalty.LoyaltyApiEvent
import app.loyalty.LoyaltyEventResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Call
import app.faq.model.FaqResponse
import app.model.rewards.ClaimedRewardsResponse
import app.model.rewards.CompetitionsResponse
import app.model.rewards.DoClaimRewardResponse
import app.model.rewards.EnterCompetitionResponse
import app.model.rewards.RewardsResponse
import ui.message.Event
import service.LoyaltyApi
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

public class LoyaltyRepository(
    val service: LoyaltyApi
) : ApiResponseHandler() {
    val detailsLiveData = MutableLiveData<Event<CompetitionsResponse>>()

    val termsLiveData = MutableLiveData<Event<RewardsResponse>>()

    val claimedRewardsLiveData = MutableLiveData<Event<ClaimedRewardsResponse>>()

    val pointsLiveData = MutableLiveData<Event<DoClaimRewardResponse>>()

    val dorranoEventLiveData = MutableLiveData<Event<LoyaltyApiEvent>>()

    val dorranoEventFallbackLiveData = MutableLiveData<Event<LoyaltyApiEvent>>()

    val enterCompetitionLiveData = MutableLiveData<Event<EnterCompetitionResponse>>()

    val faqLiveData = MutableLiveData<Event<FaqResponse>>()

    /**
     * The callbacks receive this repository so they can write into the LiveData fields. Property
     * initializers run in declaration order, so those fields already exist when the callbacks are
     * created.
     */
    val detailsCallback: RewardsCallback = RewardsCallback(this)

    val claimedRewardsCallback: ClaimedRewardsCallback2 = ClaimedRewardsCallback2(this)

    val dataCallback: ClaimedRewardsCallback = ClaimedRewardsCallback(this)

    val pointsCallback: CompetitionsCallback = CompetitionsCallback(this)

    val dorranoEventCallback: DorranoEventCallback = DorranoEventCallback(this)

    val dorranoEventFallbackCallback: DorranoEventFallbackCallback = DorranoEventFallbackCallback(this)

    val enterCompetitionCallback: EnterCompetitionCallback = EnterCompetitionCallback(this)

    val faqCallback: FaqCallback = FaqCallback(this)

    /**
     * serviceCall runs inside the IO coroutine, so the Call is not built on the caller's thread.
     * enqueue then runs the request asynchronously and reports through the adapter. Example:
     * makeRequest(ClaimedRewardsRequestLambda(...), claimedRewardsCallback).
     */
    fun makeRequest(serviceCall: () -> Call<ResponseBody>, callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            serviceCall().enqueue(RetrofitCallbackAdapter(this@LoyaltyRepository, callback))
        }
    }

    companion object {
        public var instance: LoyaltyRepository? = null

        /**
         * Returns the current moment in UTC, the kind of value the request lambdas take as
         * dateTimeUtc.
         */
        public fun currentTime(): DateTime = DateTime(DateTimeZone.UTC)

        // An error body carries "type", "code" and "message" keys.
        public fun isErrorResponse(body: String): Boolean =
            body.contains("\"type\":") && body.contains("\"code\":") && body.contains("\"message\":")

        /**
         * Shared by both Dorrano callbacks so that they map bodies in the same way. Only
         * JsonSyntaxException is caught; other failures reach the caller.
         */
        public fun mapDorranoEventResponse(repository: LoyaltyRepository, response: ResponseBody) = response.string()
                .let<String, LoyaltyApiEvent> {
            // isErrorResponse matches the three keys anywhere in the text with no space before the
            // colon. For example, {"type":"x","code":7,"message":"m"} counts as an error, but
            // "type" : with a space does not.
            if (LoyaltyRepository.isErrorResponse(it)) {
                try {
                    // These error bodies are read as a flat ApiError with code and message at the
                    // top level; each missing field falls back to GENERAL_ERROR separately.
                    val result = Gson().fromJson<ApiError>(it, ApiError::class.java)
                    LoyaltyApiEvent(
                        null,
                        result.code ?: ErrorCode.GENERAL_ERROR.code,
                        result.message ?: ErrorCode.GENERAL_ERROR.message
                    )
                } catch (throwable: JsonSyntaxException) {
                    Logger.debug("loyalty failed to map Dorrano event response A $it")
                    LoyaltyApiEvent(
                        null,
                        ErrorCode.GENERAL_ERROR.code,
                        ErrorCode.GENERAL_ERROR.message
                    )
                }
            } else {
                try {
                    LoyaltyApiEvent(Gson().fromJson<LoyaltyEventResponse>(it, LoyaltyEventResponse::class.java))
                } catch (throwable: JsonSyntaxException) {
                    Logger.debug("loyalty failed to map Dorrano event response B $it")
                    LoyaltyApiEvent(
                        null,
                        ErrorCode.GENERAL_ERROR.code,
                        ErrorCode.GENERAL_ERROR.message
                    )
                }
            }
        }
    }
}
