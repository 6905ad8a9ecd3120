/*
 * A name and value string pair read by Gson; either may be null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfluencerAsset(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String?
) : Serializable
