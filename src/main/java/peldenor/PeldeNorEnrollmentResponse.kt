/*
 * Holds the reply to an enrollment call. Gson maps each field to the JSON key named in its
 * SerializedName annotation, and the class is Serializable so the whole object can be passed on or
 * stored.
 */
package peldenor

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * acsURL, code and message are declared nullable, so a reply may leave them out; every other field
 * is declared non-null.
 */
data class PeldeNorEnrollmentResponse(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("status") val status: String,
    @SerializedName("acsURL") val acsURL: String?,
    @SerializedName("processorTransactionId") val processorTransactionId: String,
    @SerializedName("payload") val payload: String,
    @SerializedName("invokeRingfencing") val invokeRingfencing: Boolean,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?

) : Serializable
