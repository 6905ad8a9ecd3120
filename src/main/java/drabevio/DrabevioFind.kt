/*
 * Describes one search result read by Gson, each property filled from the JSON key named in its
 * SerializedName annotation.
 */
package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DrabevioFind(
        @SerializedName("Id") val id: String,
        @SerializedName("Type") val type: String,
        @SerializedName("Text") val text: String,
        @SerializedName("Highlight") val highlight: String,
        @SerializedName("Description") val description: String
) : Serializable
