package payment.auth

import app.constants.ChannelType
import billing.BillingAddress
import vf.c_2
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serialized names come from c_2. paymentType and channel have fixed defaults unless the caller
 * overrides them.
 */
data class DigitalAuthRequest(
    @c_2("cartId" ) val cartId             : String?,
    @c_2("amount")  val amount             : BigDecimal,
    @c_2("networkToken")  val networkToken : String,
    @c_2("paymentType")  val paymentType   : String = "GPay",
    @c_2("journeyType") val journeyType    : String,
    @c_2("channel") val channel            : String = ChannelType.MOBILE_APP.value,
    @c_2("accountTradingTitle") var accountTradingTitle: String,
    @c_2("billingAddress") var billingAddress : BillingAddress,
    @c_2("email") val email                : String

): Serializable
