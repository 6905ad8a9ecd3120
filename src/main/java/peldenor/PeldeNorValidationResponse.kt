package peldenor

import java.io.Serializable
import java.math.BigDecimal
import vf.c_2

/**
 * Data-class equals uses BigDecimal.equals on amount, so 10.0 and 10.00 compare unequal.
 */
data class PeldeNorValidationResponse(
    @c_2("cartId") val cartId: String,
    @c_2("status") val status: String,
    @c_2("currency") val currency: String,
    @c_2("amount") val amount: BigDecimal,
    @c_2("transactionId") val transactionId: String,
    @c_2 ("code") val code: String?,
    @c_2 ("message") val message: String?
) : Serializable
