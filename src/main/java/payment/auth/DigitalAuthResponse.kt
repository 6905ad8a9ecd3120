package payment.auth

import vf.c_2
import java.io.Serializable
import java.math.BigDecimal

/**
 * amount is a BigDecimal, so the decimal value is kept exactly. Only cartId may be null.
 */
data class DigitalAuthResponse(
    @c_2("cartId")   val cartId       : String?,
    @c_2("status")   val status       : String,
    @c_2("currency") val currency     : String,
    @c_2("amount")   val amount       : BigDecimal,
    @c_2("transactionId") val transactionId : String,
    @c_2("code")     val code         : String,
    @c_2("message")  val message      : String
): Serializable
