/*
 * Defers a claim-reward call on the repository's loyalty API until invoked. It returns the
 * Retrofit Call without executing it, so the caller chooses how to run it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call
import dorrano.signing.TimestampFormatter

internal class LoyaltyInvoker(private val repository: LoyaltyRepository, private val dateTimeUtc: DateTime, private val host: String?, private val authorizationHeader: String?, private val customerId: String?, private val rewardsId: String?) : () -> Call<ResponseBody> {
    override operator fun invoke(): Call<ResponseBody> {
        // The timestamp is formatted at invoke time from the DateTime captured at construction, so
        // repeated invocations send the same timestamp.
        return repository.service.claimReward(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            customerId,
            rewardsId
        )
    }
}
