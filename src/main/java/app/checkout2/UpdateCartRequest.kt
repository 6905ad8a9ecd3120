package app.checkout2

import app.constants.ChannelType
import java.io.Serializable
import java.math.BigDecimal
import vf.c_2

/**
 * BigDecimal keeps unitPrice exact, without binary rounding; channel defaults to the mobile app
 * value and siteId must be given.
 */
data class UpdateCartRequest(
        @c_2("unitPrice")
        private val unitPrice: BigDecimal,
        @c_2("skuProductCode")
        val skuProductCode: String,
        @c_2("bosOfferCode")
        private val bosOfferCode: Int,
        @c_2("quantity")
        val quantity: Int, // number of items
        @c_2("channel")
        private val channel: String = ChannelType.MOBILE_APP.value,
        @c_2("productOptionNo")
        val productOptionNo: String,
        @c_2("siteId")
        private val siteId: String
) : Serializable
