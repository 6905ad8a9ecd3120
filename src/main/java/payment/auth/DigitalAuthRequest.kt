package payment.auth

import app.constants.ChannelType
import billing.BillingAddress
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serialized names come from @SerializedName. paymentType and channel have fixed defaults unless the caller
 * overrides them.
 */
data class DigitalAuthRequest(
    @SerializedName("cartId" ) val cartId             : String?,
    @SerializedName("amount")  val amount             : BigDecimal,
    @SerializedName("networkToken")  val networkToken : String,
    @SerializedName("paymentType")  val paymentType   : String = "GPay",
    @SerializedName("journeyType") val journeyType    : String,
    @SerializedName("channel") val channel            : String = ChannelType.MOBILE_APP.value,
    @SerializedName("accountTradingTitle") var accountTradingTitle: String,
    @SerializedName("billingAddress") var billingAddress : BillingAddress,
    @SerializedName("email") val email                : String

): Serializable
