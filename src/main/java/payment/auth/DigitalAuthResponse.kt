/*
 * Gson fills these fields from a JSON response, using the @SerializedName keys. Only cartId is
 * declared nullable. Serializable lets the object travel in an Intent or Bundle.
 */
package payment.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class DigitalAuthResponse(
    @SerializedName("cartId")   val cartId       : String?,
    @SerializedName("status")   val status       : String,
    @SerializedName("currency") val currency     : String,
    @SerializedName("amount")   val amount       : BigDecimal,
    @SerializedName("transactionId") val transactionId : String,
    @SerializedName("code")     val code         : String,
    @SerializedName("message")  val message      : String
): Serializable
