/*
 * Serialised enrollment body carrying the amount, card expiry, tokens, card type, billing address,
 * email, session and journey data. The SerializedName values fix the JSON keys, so renaming a
 * property leaves the wire format unchanged.
 */
package peldenor

import billing.BillingAddress
import app.constants.ChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only cartId is public. cartId, permanentToken and instrumentToken may be null, and every other
 * field is required. channel defaults to the mobile app value.
 */
data class PeldeNorEnrollmentRequest(
    @SerializedName("cartId")
    val cartId: String?,
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("expiryMonth")
    private val expiryMonth: String,
    @SerializedName("expiryYear")
    private val expiryYear: String,
    @SerializedName("transientToken")
    private val transientToken: String,
    @SerializedName("permanentToken")
    private val permanentToken: String?,
    @SerializedName("cardType")
    private val cardType: String,
    @SerializedName("billingAddress")
    private val billingAddress: BillingAddress,
    @SerializedName("email")
    private val email: String,
    @SerializedName("sessionId")
    private val sessionId: String,
    @SerializedName("websiteIdentifier")
    private val websiteIdentifier: String,
    @SerializedName("channel")
    private val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("journeyType")
    private val journeyType: String,
    @SerializedName("bin")
    private val bin: String,
    @SerializedName("panSuffix")
    private val panSuffix: String,
    @SerializedName("instrumentToken")
    private val instrumentToken: String?
) :
    Serializable
