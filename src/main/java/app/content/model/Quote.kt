/*
 * A quote's text and image strings, both nullable, as read by Gson.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Quote(
        @SerializedName("text") val text: String?,
        @SerializedName("image") val image: String?
) : Serializable
