/*
 * Builds the opt-in event Call from a LoyaltyOptInRequest plus the JSON content type, formatted
 * timestamp, host and authorization header. Each invoke returns a new Call with the same timestamp
 * and request data.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import app.loyalty.LoyaltyOptInRequest
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class SubmitEventRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val requestData: LoyaltyOptInRequest
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.submitEvent(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            requestData
        )
}
