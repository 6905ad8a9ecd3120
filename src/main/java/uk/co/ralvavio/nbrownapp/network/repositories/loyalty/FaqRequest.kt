package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import dorrano.signing.TimestampFormatter
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call

/**
 * The signed FAQ request. Each invoke builds a fresh Call with the timestamp that was signed.
 */
public class FaqRequest(
    private val repository: LoyaltyRepository,
    private val dateTimeUtc: DateTime,
    private val host: String,
    private val authorizationHeader: String
) : Function0<Call<ResponseBody>> {
    public override operator fun invoke(): Call<ResponseBody> = repository.service.faq(
            "application/json",
            TimestampFormatter.formatTimestamp(dateTimeUtc),
            host,
            authorizationHeader
        )
}
