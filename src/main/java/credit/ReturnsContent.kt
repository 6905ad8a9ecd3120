/*
 * Returns banner title and summary; either is null when missing from the JSON.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReturnsContent
  (
    @SerializedName("bannerTitle") val bannerTitle: String?,
    @SerializedName("bannerSummary") val bannerSummary: String?
)
  :Serializable
