/*
 * Holds the reply to a delivery subscription lookup, read by Gson from the JSON keys named in each
 * @SerializedName.
 */
package app.delivery.promotion

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON stays null and
 * callers must check each one; the Boolean flags can be true, false or null.
 */
data class DeliverySubscriptionInfoResponse(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("removeDS")
    val removeDS: Boolean?= null,

    @SerializedName("bannerIndicator")
    val bannerIndicator: Boolean?= null,

    @SerializedName("renewalIndicator")
    val renewalIndicator: Boolean ?=null,

    @SerializedName("price")
    val price: BigDecimal?= null,

    @SerializedName("currencyCode")
    val currencyCode: String?= null,

    @SerializedName("productCode")
    val productCode: String?= null,

    @SerializedName("optionCode")
    val optionCode: String?= null,

    @SerializedName("offerNumber")
    val offerNumber: Int?= null,

    @SerializedName("promotionalText")
    val promotionalText: String?= null

) : Serializable
