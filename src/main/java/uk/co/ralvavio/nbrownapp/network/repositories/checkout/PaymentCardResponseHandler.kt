/*
 * Interprets one payment-card HTTP response and reports to the ResultCallback or schedules a
 * retry. Unsuccessful responses split three ways: unauthorized responses go to the repository, BFF
 * payload-limit responses may relaunch serviceCall, and anything else is logged and reported as
 * GENERAL_ERROR. Successful responses reset attestation state and, only for HTTP 200, are parsed
 * into a card list. The MPulse timer is stopped on a 200 and cancelled on every other path,
 * including the catch block.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.card.CardRetrievalResponse
import app.content.model.AnalyticsErrorLogger
import analytics.MPulseEvents
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

class PaymentCardResponseHandler(
  private val repository: BaseCheckoutRepository,
  private val response: Response<ResponseBody>,
  private val callback: ResultCallback,
  private val retryCount: Int,
  private val timerId: String?,
  private val serviceCall: () -> Call<ResponseBody>
) {

  fun handle() {
    try {
      val responseBody = response.body()
      val rawResponse = response.raw()

      // Retrofit leaves body null for non-2xx statuses, and also for a 204, so a 204 comes down
      // this path and ends as GENERAL_ERROR.
      if (responseBody == null || !rawResponse.isSuccessful) {
        if (rawResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
          timerId?.let { timerId ->
            MPulseEvents.cancelTimer(timerId)
          }
          // errorBody().string() consumes the error stream, so it can be read only this once.
          repository.handleUnauthorizedError(
            response.errorBody()?.string(),
            "payment_card_service_error",
            callback,
            true
          )
          return
        }

        // On a BFF payload max limit error the call may be retried
        if (rawResponse.code == ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code) {
          timerId?.let { timerId ->
            MPulseEvents.cancelTimer(timerId)
          }
          val shouldRetry = repository.handleBffPayloadMaxLimitReached(
            retryCount,
            "payment_card_service_error",
            callback
          )

          // When no retry is due, the handler returns without calling the callback itself.
          if (!shouldRetry) {
            return
          }

          // serviceCall is passed instead of the old Call because a Retrofit Call can be executed
          // only once; the retry gets the count returned by decrementIfPositive.
          repository.launchRetry(
            serviceCall,
            callback,
            retryCnt = repository.decrementIfPositive(retryCount)
          )
          return
        }

        // Any other failing status, e.g. 500, or a successful status with a null body, ends here.
        timerId?.let { timerId ->
          MPulseEvents.cancelTimer(timerId)
        }

        AnalyticsErrorLogger.logNonFatal(
          "payment_card_service_error",
          "Error",
          Exception("onGetPaymentCardResponse error: (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}")
        )
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        return
      } else {

        // Runs before the status check and parsing, so any successful reply resets attestation
        // state even if it is later reported as an error.
        repository.resetAttestationState()
        // string() consumes the body; jsonString is reused for both parses and for the non-200 log
        // message.
        val jsonString = responseBody.string()

        // Other 2xx codes, such as 201, are reported as errors below.
        if (rawResponse.code == HttpURLConnection.HTTP_OK) {
          // An empty or unparsable payload is delivered as an empty list
          var isEmptyResponse = true
          try {
            // Gson returns null for an empty string, so the elvis keeps the flag true; malformed
            // JSON throws JsonSyntaxException and also leaves it true.
            isEmptyResponse = Gson().fromJson<CardRetrievalResponse>(
              jsonString,
              CardRetrievalResponse::class.java
            )?.isEmpty() ?: true
          } catch (e: JsonSyntaxException) {
            // treated as an empty response
          }
          if (!isEmptyResponse) {
            val authorizedCards = Gson().fromJson<CardRetrievalResponse>(
              jsonString,
              CardRetrievalResponse::class.java
            )
            timerId?.let { timerId ->
              MPulseEvents.stopTimer(timerId)
            }
            // A null or empty cards field still counts as success and delivers emptyList instead
            // of null.
            callback.onSuccess(
              if (!authorizedCards.cards.isNullOrEmpty()) {
                authorizedCards.cards
              } else {
                emptyList<Any>()
              }
            )
          } else {
            timerId?.let { timerId ->
              MPulseEvents.stopTimer(timerId)
            }
            callback.onSuccess(emptyList<Any>())
          }
          return
        } else {
          // The status was 2xx but not 200; the body text goes into the log.
          timerId?.let { timerId ->
            MPulseEvents.cancelTimer(timerId)
          }

          AnalyticsErrorLogger.logNonFatal(
            "payment_card_service_error",
            "Error",
            Exception("onGetPaymentCardResponse success but not 200: $jsonString , (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}")
          )

          callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
          return
        }
      }
    } catch (e: Exception) {
      // Catches anything thrown above, including body reads and repository calls, so the callback
      // still receives GENERAL_ERROR.
      timerId?.let { timerId ->
        MPulseEvents.cancelTimer(timerId)
      }
      AnalyticsErrorLogger.logNonFatal(
        "payment_card_service_error",
        "Error",
        Exception("onGetPaymentCardResponse exception: ${e.message} , ${AnalyticsErrorLogger.describeContext()}")
      )
      callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
  }

}
