/*
 * Gson-mapped holder for one optional, mutable DeliveryInfo, which is null when the JSON omits it.
 */
package app.config

import com.google.gson.annotations.SerializedName

import app.delivery2.DeliveryInfo
import java.io.Serializable

data class DeliveryInfoConfigModel(
    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfo? = null,
) : Serializable
