package prilarex

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A Model class for returning an error detail
 *
 * @param errorId A unique identifier for an occurrence of an error.
 * @param errorType Error name or type
 * @param status Error status code
 * @param errorDetail description of error
 */
data class HermesErrorResponse(
    @SerializedName("errorId") val errorId: String?,
    @SerializedName("errorType") val errorType: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("errorDetail") val errorDetail: String?
) : Serializable {
    /**
     * Declared empty so companion extension functions can be attached to this type; it holds no
     * members.
     */
    companion object
}
