/*
 * Wraps the JSON Items array as a mutable list of DrabevioRetrieve records.
 */
package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DrabevioRetrieveResponse(
        @SerializedName("Items") val items: MutableList<DrabevioRetrieve>
) : Serializable
