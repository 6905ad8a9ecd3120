package peldenor

import java.io.Serializable
import vf.c_2

/**
 * acsURL, code and message are nullable; every other field is declared non-null.
 */
data class PeldeNorEnrollmentResponse(
    @c_2("cartId") val cartId: String,
    @c_2("status") val status: String,
    @c_2("acsURL") val acsURL: String?,
    @c_2("processorTransactionId") val processorTransactionId: String,
    @c_2("payload") val payload: String,
    @c_2("invokeRingfencing") val invokeRingfencing: Boolean,
    @c_2 ("code") val code: String?,
    @c_2 ("message") val message: String?

) : Serializable
