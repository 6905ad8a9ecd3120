/*
 * Each invoke creates a contest-details Call with the JSON content type, formatted timestamp,
 * host, authorization header and customer id, and passes the fixed value "instructions,terms" as
 * the final argument.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class ContestDetailsRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val customerId: String
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> =
        repository.service.contestDetails("application/json", TimestampFormatter.formatTimestamp(dateTimeUtc), host, authorizationHeader, customerId, "instructions,terms")
}
