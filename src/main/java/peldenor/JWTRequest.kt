/*
 * Serialised request body with a nullable cartId, a BigDecimal amount and websiteIdentifier, all
 * private and only written out.
 */
package peldenor

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class JWTRequest(
    @SerializedName("cartId")
    private val cartId: String?,
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("websiteIdentifier")
    private val websiteIdentifier: String
) : Serializable
