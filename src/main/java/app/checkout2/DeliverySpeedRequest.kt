package app.checkout2

import java.io.Serializable
import vf.c_2

/**
 * deliveryModeCode and siteId must be given; nominatedDate and timeFrame default to null.
 */
data class DeliverySpeedRequest(
        @c_2("deliveryModeCode")
        val deliveryModeCode: String,

        @c_2("nominatedDate")
        val nominatedDate: String? = null,

        @c_2("timeFrame")
        val timeFrame: String? = null,

        @c_2("siteId")
        private val siteId: String): Serializable
