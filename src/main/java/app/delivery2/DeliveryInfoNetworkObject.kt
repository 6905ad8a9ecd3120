/*
 * One Gson-mapped delivery method with its price, type and display flag; subtitle and the JSON
 * "title" field, held as deliveryTitle, stay mutable after parsing.
 */
package app.delivery2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DeliveryInfoNetworkObject (
    @SerializedName("showInDeliveryReturns")
    val showInDeliveryReturns: Boolean? = null,
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("subtitle")
    var subtitle: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("title")
    var deliveryTitle: String? = ""
    ) : Serializable
