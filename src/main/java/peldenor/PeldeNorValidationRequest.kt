package peldenor

import app.constants.ChannelType
import billing.BillingAddress
import java.io.Serializable
import java.math.BigDecimal
import vf.c_2

/**
 * channel defaults to the mobile-app value; permanentToken and instrumentToken default to null.
 * transientToken, cardType, authenticationTransactionId and jwtToken are var, and the data-class
 * equals/hashCode include them, so changing one breaks lookups if the object sits in a hashed
 * collection.
 */
data class PeldeNorValidationRequest(
    @c_2("cartId") val cartId: String?,
    @c_2("amount") val amount: BigDecimal,
    @c_2("expiryMonth") val expiryMonth: String,
    @c_2("expiryYear") val expiryYear: String,
    @c_2("transientToken")
    var transientToken: String,
    @c_2("permanentToken")
    val permanentToken: String? = null,
    @c_2("cardType")
    var cardType: String,
    @c_2("billingAddress")
    val billingAddress: BillingAddress,
    @c_2("email") val email: String,
    @c_2("authenticationTransactionId") var authenticationTransactionId: String,
    @c_2("websiteIdentifier") val websiteIdentifier: String,
    @c_2("channel") val channel: String = ChannelType.MOBILE_APP.value,
    @c_2("jwtToken") var jwtToken: String,
    @c_2("defaultCardIndicator") val defaultCardIndicator: Boolean,
    @c_2("saveCardIndicator") val saveCardIndicator: Boolean,
    @c_2("journeyType")
    val journeyType: String,
    @c_2("bin")
    val bin: String,
    @c_2("panSuffix")
    val panSuffix:String,
    @c_2("instrumentToken")
    val instrumentToken:String? = null
) : Serializable
