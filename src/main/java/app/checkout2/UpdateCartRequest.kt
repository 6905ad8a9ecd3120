/*
 * Gson-mapped request body for a cart line update, with the SKU, product option, offer code, price
 * and quantity.
 */
package app.checkout2

import app.constants.ChannelType
import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Only channel has a default, the mobile-app value; the private fields cannot be read by callers,
 * but Gson still writes them.
 */
data class UpdateCartRequest(
        @SerializedName("unitPrice")
        private val unitPrice: BigDecimal,
        @SerializedName("skuProductCode")
        val skuProductCode: String,
        @SerializedName("bosOfferCode")
        private val bosOfferCode: Int,
        @SerializedName("quantity")
        val quantity: Int, // number of items
        @SerializedName("channel")
        private val channel: String = ChannelType.MOBILE_APP.value,
        @SerializedName("productOptionNo")
        val productOptionNo: String,
        @SerializedName("siteId")
        private val siteId: String
) : Serializable
