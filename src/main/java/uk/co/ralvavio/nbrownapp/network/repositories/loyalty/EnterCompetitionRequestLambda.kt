/*
 * Produces an enter-competition Call for one customer and contest each time it is invoked. It
 * passes the JSON content type, the timestamp formatted from dateTimeUtc, the host, the
 * authorization header, the customer id and the contest id.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class EnterCompetitionRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val customerId: String,
    private val contestId: String
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.enterCompetition(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            customerId,
            contestId
        )
}
