package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import org.joda.time.DateTime
import signing.TimestampFormatter

/**
 * The timestamp comes from the stored dateTimeUtc, so invoking this again sends the same
 * timestamp.
 */
internal class LoyaltyInvoker(private val repository: LoyaltyRepository, private val dateTimeUtc: DateTime, private val host: String?, private val authorizationHeader: String?, private val customerId: String?, private val rewardsId: String?) : () -> Any {
    override operator fun invoke(): Any {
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
