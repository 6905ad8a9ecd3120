/*
 * Carries the data sent for a validation call, with each field tied to a JSON key through
 * SerializedName and the object Serializable as a whole. transientToken, cardType,
 * authenticationTransactionId and jwtToken are var, so they can be changed after the object is
 * built; every other field is fixed at construction.
 */
package peldenor

import app.constants.ChannelType
import billing.BillingAddress
import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * permanentToken and instrumentToken default to null and channel defaults to
 * ChannelType.MOBILE_APP.value, so callers only pass them to override these. cartId is nullable,
 * and amount is a BigDecimal so its exact decimal value is kept.
 */
data class PeldeNorValidationRequest(
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("expiryMonth") val expiryMonth: String,
    @SerializedName("expiryYear") val expiryYear: String,
    @SerializedName("transientToken")
    var transientToken: String,
    @SerializedName("permanentToken")
    val permanentToken: String? = null,
    @SerializedName("cardType")
    var cardType: String,
    @SerializedName("billingAddress")
    val billingAddress: BillingAddress,
    @SerializedName("email") val email: String,
    @SerializedName("authenticationTransactionId") var authenticationTransactionId: String,
    @SerializedName("websiteIdentifier") val websiteIdentifier: String,
    @SerializedName("channel") val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("jwtToken") var jwtToken: String,
    @SerializedName("defaultCardIndicator") val defaultCardIndicator: Boolean,
    @SerializedName("saveCardIndicator") val saveCardIndicator: Boolean,
    @SerializedName("journeyType")
    val journeyType: String,
    @SerializedName("bin")
    val bin: String,
    @SerializedName("panSuffix")
    val panSuffix:String,
    @SerializedName("instrumentToken")
    val instrumentToken:String? = null
) : Serializable
