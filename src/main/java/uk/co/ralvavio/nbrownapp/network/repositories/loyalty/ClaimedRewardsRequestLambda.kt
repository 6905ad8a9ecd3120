/*
 * Builds the claimed-rewards Retrofit call on demand: each invoke creates a new Call from
 * repository.service with the JSON content type, formatted timestamp, host, authorization header
 * and customer id.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class ClaimedRewardsRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val customerId: String
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.claimedRewards(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            customerId
        )
}
