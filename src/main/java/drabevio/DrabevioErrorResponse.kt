/*
 * Wraps the JSON Items array as a mutable list of DrabevioError entries.
 */
package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DrabevioErrorResponse (
        @SerializedName("Items") val items: MutableList<DrabevioError>
): Serializable
