/*
 * Describes a promotion read by Gson from the @SerializedName keys; its description can later be
 * overwritten in place when a promo code is applied.
 */
package app.delivery.promotion

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PromotionDescriptionResponse(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("promotionCode")
    var promotionCode: String? = null,

    @SerializedName("promotionDescription")
    var promotionDescription: String? = null,

    @SerializedName("discountValue")
    val discountValue: BigDecimal? = null,

    @SerializedName("discountType")
    val discountType: String? = null,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("startTime")
    val startTime: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("endTime")
    val endTime: String? = null,

    @SerializedName("shortDescription")
    val shortDescription: String? = null

) : Serializable {

    /**
     * Overwrites promotionDescription in place with a fixed success text; because it is a data
     * class property, this change also alters equals and hashCode.
     */
    fun markPromoApplied() {
        promotionDescription = "Promo code applied successfully"
    }
}
