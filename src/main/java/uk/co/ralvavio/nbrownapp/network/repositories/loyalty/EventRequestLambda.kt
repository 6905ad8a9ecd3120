/*
 * Builds the opt-out event Call from a LoyaltyOptOutRequest together with the JSON content type,
 * formatted timestamp, host and authorization header. Every invoke returns a new Call that carries
 * the same request object and timestamp.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import app.loyalty.LoyaltyOptOutRequest
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class EventRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val requestData: LoyaltyOptOutRequest
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.optOutEvent(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            requestData
        )
}
