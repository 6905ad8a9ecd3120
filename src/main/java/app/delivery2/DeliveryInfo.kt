/*
 * Gson-mapped, serializable delivery details: a promo string, a list of delivery methods and
 * returns text, all nullable with defaults.
 */
package app.delivery2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DeliveryInfo (
    @SerializedName("pdpDeliveryPromo")
    val pdpDeliveryPromo: String? = "",
    @SerializedName("methods")
    val methods: List<DeliveryInfoNetworkObject>? = null,
    @SerializedName("returnsInfo")
    val returnsInfo: String? = ""
    ) : Serializable
