/*
 * Holds one error entry read by Gson, mapping the JSON keys Error, Description, Cause and
 * Resolution onto properties.
 */
package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DrabevioError (
        @SerializedName("Error") val error: String,
        @SerializedName("Description") val description: String,
        @SerializedName("Cause") val cause: String,
        @SerializedName("Resolution") val resolution: String
): Serializable
