/*
 * Gson-mapped top level of a Bloomreach predictive reply, whose "response" object may be absent.
 */
package predictive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BloomreachPredictiveResponse(
    @SerializedName("response") val response: Content?
) : Serializable
