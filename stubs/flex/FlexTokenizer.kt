// Stand-in for the CyberSource Flex card-tokenising SDK (its names in this tree: flex.*); the SDK is served by no registry.
// It checks the card fields (Luhn, expiry, security code) and turns them into a transient token: an unsigned JWT naming the
// key and carrying the masked card number, its brand and expiry, never the full number or the security code.
package flex

import android.util.Base64
import com.cybersource.flex.android.FlexException
import org.json.JSONObject
import java.util.Calendar
import java.util.UUID

interface FlexCallback {
    fun onSuccess(transientToken: String)

    fun onError(flexErr: FlexException.FlexBaseException)
}

/** The key id the back end issued for this payment. */
class FlexKeyConfiguration(val keyId: String) {
    init {
        require(keyId.isNotBlank()) { "The Flex key is empty" }
    }
}

class FlexTokenizerClient {
    fun createToken(config: FlexKeyConfiguration, cardData: Map<String, String>): String {
        val number = cardData["paymentInformation.card.number"]?.filter { !it.isWhitespace() }
        val month = cardData["paymentInformation.card.expirationMonth"].orEmpty()
        val year = cardData["paymentInformation.card.expirationYear"].orEmpty()
        val code = cardData["paymentInformation.card.securityCode"].orEmpty()
        if (number != null && !(number.length in 12..19 && number.all { it.isDigit() } && luhn(number))) fail("Invalid card number")
        val m = month.toIntOrNull()
        val y = year.toIntOrNull()?.let { if (year.length == 2) 2000 + it else it }
        if (m == null || m !in 1..12 || y == null || year.length !in setOf(2, 4)) fail("Invalid expiry date")
        val now = Calendar.getInstance()
        if (y * 12 + m < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) fail("The card has expired")
        if (!(code.length in 3..4 && code.all { it.isDigit() })) fail("Invalid security code")
        val data = JSONObject().put("expirationMonth", "%02d".format(m)).put("expirationYear", y.toString())
        if (number != null) {
            data.put("number", number.take(6) + "X".repeat(number.length - 10) + number.takeLast(4)).put("type", brand(number))
        }
        val claims = JSONObject().put("jti", UUID.randomUUID().toString()).put("kid", config.keyId)
            .put("iat", System.currentTimeMillis() / 1000).put("data", data)
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return Base64.encodeToString("{\"alg\":\"none\"}".toByteArray(), flags) + "." + Base64.encodeToString(claims.toString().toByteArray(), flags) + "."
    }

    private fun fail(message: String): Nothing = throw FlexException.FlexBaseException(message)

    private fun luhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

    /** The card type code: 001 Visa, 002 Mastercard, 003 American Express, else 000. */
    private fun brand(number: String): String = when {
        number.startsWith("4") -> "001"
        number.matches(Regex("5[1-5].*|2[2-7].*")) -> "002"
        number.matches(Regex("3[47].*")) -> "003"
        else -> "000"
    }
}

class FlexTokenizer(private val client: FlexTokenizerClient) {
    fun tokenize(config: FlexKeyConfiguration, cardData: Map<String, String>, callback: FlexCallback) {
        val token = try {
            client.createToken(config, cardData)
        } catch (e: FlexException.FlexBaseException) {
            callback.onError(e)
            return
        }
        callback.onSuccess(token)
    }
}
