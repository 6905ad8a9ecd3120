/*
 * Describes one item to add to a cart, for Gson, identified by SKU code, offer code and option
 * number.
 */
package app.checkout2

import app.constants.ChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * cartId may be left null, and channel falls back to the MOBILE_APP channel value; unitPrice is
 * BigDecimal, so the price keeps exact decimal digits.
 */
data class AddToCartRequest(
    @SerializedName("cartId") val cartId: String? = null,
    @SerializedName("unitPrice") val unitPrice: BigDecimal,
    @SerializedName("skuProductCode") val skuProductCode: String,
    @SerializedName("bosOfferCode") val bosOfferCode: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("channel") val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("productOptionNo") val productOptionNo: String,
    @SerializedName("siteId") val siteId: String,
    @SerializedName("productType") val productType: String = ""
) : Serializable
