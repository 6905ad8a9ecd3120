/*
 * Holds a promotion lookup result as Gson maps it: a code and message, one eligible cart
 * promotion, and a list of potential ones.
 */
package app.delivery.promotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionDetailsResponse(
    @SerializedName("code")
    private val code: String? = null,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("productPromotionDetails")
    private var productPromotionDetails: List<Any>? = null,
    @SerializedName("eligibleCartPromotionDetails")
    val eligibleCartPromotionDetails: CartPromotionDetails? = null,
    @SerializedName("potentialCartPromotionDetails")
    private val potentialCartPromotionDetails: List<CartPromotionDetails>? = null
) : Serializable {

    /**
     * Sets the untyped product list to null; it is the only var field, so this is the only change
     * possible after construction.
     */
    fun clearProductPromotionDetails() {
        productPromotionDetails = null
    }
}
