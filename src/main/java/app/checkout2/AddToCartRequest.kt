package app.checkout2

import app.constants.ChannelType
import vf.c_2
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only cartId, channel and productType have defaults: null, the mobile-app channel value, and an
 * empty string.
 */
data class AddToCartRequest(
    @c_2("cartId") val cartId: String? = null,
    @c_2("unitPrice") val unitPrice: BigDecimal,
    @c_2("skuProductCode") val skuProductCode: String,
    @c_2("bosOfferCode") val bosOfferCode: Int,
    @c_2("quantity") val quantity: Int,
    @c_2("channel") val channel: String = ChannelType.MOBILE_APP.value,
    @c_2("productOptionNo") val productOptionNo: String,
    @c_2("siteId") val siteId: String,
    @c_2("productType") val productType: String = ""
) : Serializable
