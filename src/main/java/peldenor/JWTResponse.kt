/*
 * Gson-mapped reply whose token is the only readable field; code and message may be null.
 */
package peldenor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JWTResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("code")
    private val code: String?,
    @SerializedName("message")
    private val message: String?
) : Serializable
