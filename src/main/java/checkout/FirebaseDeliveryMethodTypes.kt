/*
 * Gson model grouping the four delivery methods under their JSON keys. A key missing from the JSON
 * leaves its field null.
 */
package checkout

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FirebaseDeliveryMethodTypes (
        @SerializedName("standard")
        val standard: FirebaseDeliveryMethod?,
        @SerializedName("express")
        val express: FirebaseDeliveryMethod?,
        @SerializedName("clickcollect")
        val clickcollect: FirebaseDeliveryMethod?,
        @SerializedName("nominated")
        val nominated: FirebaseDeliveryMethod?
) : Serializable
