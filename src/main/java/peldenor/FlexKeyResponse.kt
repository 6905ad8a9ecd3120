/*
 * Gson-mapped reply in which only keyId is exposed; code and message may be null.
 */
package peldenor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlexKeyResponse(
    @SerializedName("keyId")
    val keyId: String,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("message")
    private val message: String?
) : Serializable
