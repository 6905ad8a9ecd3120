/*
 * Creates a points Call typed Call<Any> from the JSON content type, formatted timestamp, host and
 * authorization header. Unlike the other request lambdas, it sends no customer id.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import org.joda.time.DateTime
import retrofit2.Call

public class PointsRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String
) : Function0<Call<Any>> {
    public override operator fun invoke(): Call<Any> = repository.service.points(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader
        )
}
