// Stand-in for the Cardinal 3-D Secure SDK (its names in this tree: cardinal.*, validation.*); the SDK is served by no
// registry. init() reads the merchant JWT and opens a session; cca_continue() checks its inputs as the SDK does (error
// numbers 10601-10609) and completes the challenge with a server JWT whose "aud" is the init JWT's "jti".
package cardinal

import android.app.Activity
import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import validation.ActionCode
import validation.ValidationResult
import java.util.UUID

enum class CardinalEnvironment { STAGING, PRODUCTION }

class CardinalStatus(val name: String)

class CardinalResponse(val status: CardinalStatus, val code: Int, val message: String)

interface CardinalInitService {
    fun onSetupCompleted(consumerSessionId: String)

    fun onCardinalInitFailure(cardinalInitError: CardinalResponse, jwt: String)
}

interface CardinalValidateReceiver {
    fun onValidated(validateResponse: ValidationResult, serverJWT: String?)
}

class Cardinal private constructor() {
    private var environment = CardinalEnvironment.PRODUCTION
    private var initJti: String? = null

    fun configure(environment: CardinalEnvironment) {
        this.environment = environment
    }

    fun init(jwt: String, service: CardinalInitService) {
        val jti = try {
            claims(jwt).optString("jti")
        } catch (e: JSONException) {
            ""
        } catch (e: IllegalArgumentException) {
            ""
        }
        if (jti.isEmpty()) {
            initJti = null
            service.onCardinalInitFailure(CardinalResponse(CardinalStatus("ERROR"), 10606, "The JWT has no jti claim"), jwt)
            return
        }
        initJti = jti
        service.onSetupCompleted(UUID.randomUUID().toString())
    }

    fun cca_continue(transactionId: String?, payload: String?, activity: Activity?, receiver: CardinalValidateReceiver) {
        val jti = initJti
        val error = when {
            jti == null -> 10601 to "Continue called before a successful init"
            transactionId.isNullOrEmpty() -> 10603 to "The transaction id is empty"
            payload.isNullOrEmpty() -> 10604 to "The payload is empty"
            activity == null -> 10609 to "No activity to show the challenge in"
            !decodes(payload) -> 10606 to "The payload cannot be read"
            else -> null
        }
        if (error != null) {
            receiver.onValidated(ValidationResult(ActionCode.ERROR, error.first, error.second), null)
            return
        }
        val serverClaims = JSONObject()
            .put("jti", UUID.randomUUID().toString())
            .put("aud", jti)
            .put("iat", System.currentTimeMillis() / 1000)
            .put("Payload", JSONObject().put("ActionCode", ActionCode.SUCCESS.value).put("ErrorNumber", 0)
                .put("Payment", JSONObject().put("ProcessorTransactionId", transactionId)))
        receiver.onValidated(ValidationResult(ActionCode.SUCCESS, 0, "Success"), unsignedJwt(serverClaims))
    }

    companion object {
        private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        private val instance = Cardinal()

        @JvmStatic
        fun getInstance(): Cardinal = instance

        private fun claims(jwt: String): JSONObject {
            val parts = jwt.split(".")
            require(parts.size >= 2) { "Not a JWT" }
            return JSONObject(String(Base64.decode(parts[1], FLAGS)))
        }

        private fun decodes(payload: String): Boolean = try {
            Base64.decode(payload, Base64.DEFAULT).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }

        private fun unsignedJwt(claims: JSONObject): String =
            Base64.encodeToString("{\"alg\":\"none\"}".toByteArray(), FLAGS) + "." + Base64.encodeToString(claims.toString().toByteArray(), FLAGS) + "."
    }
}
