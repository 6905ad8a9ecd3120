/*
 * Holds the reply to a validation call, read from the JSON keys named in the SerializedName
 * annotations and Serializable as a whole.
 */
package peldenor

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * amount is a BigDecimal so its exact decimal value is kept; only code and message are nullable.
 */
data class PeldeNorValidationResponse(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("status") val status: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
) : Serializable
