/*
 * Gson model wrapping the "deliveryMethods" block of delivery info content.
 */
package checkout

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DeliveryInfoContent (
    @SerializedName("deliveryMethods")
    val deliveryMethod: FirebaseDeliveryMethodTypes?
) : Serializable
