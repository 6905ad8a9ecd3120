/*
 * Supplies a fresh customer Call each time it is invoked, passing the JSON content type, formatted
 * timestamp, host, authorization header and customer id. The timestamp is fixed when the object is
 * built.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import org.joda.time.DateTime
import okhttp3.ResponseBody
import retrofit2.Call

public class CustomerRequestLambda(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String,
    private val customerId: String
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.customer(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader,
            customerId
        )
}
