package payment.auth

import vf.c_2
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle any part being absent.
 */
data class MidDetailsResponse(
    @c_2("code")                 val code              : String?,
    @c_2("message")              val message           : String?,
    @c_2("merchantId")           val merchantId        : String?,
    @c_2("digitalCardsAllowed")  val digitalCardsAllowed : List<String>?,
    @c_2("paymentModesAllowed")  val paymentModesAllowed : List<String>?,
):Serializable
