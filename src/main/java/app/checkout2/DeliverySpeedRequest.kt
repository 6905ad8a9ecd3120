/*
 * Gson-mapped request body that selects a delivery mode, with an optional nominated date and time
 * frame.
 */
package app.checkout2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The private siteId cannot be read by callers, but Gson still writes it.
 */
data class DeliverySpeedRequest(
        @SerializedName("deliveryModeCode")
        val deliveryModeCode: String,

        @SerializedName("nominatedDate")
        val nominatedDate: String? = null,

        @SerializedName("timeFrame")
        val timeFrame: String? = null,

        @SerializedName("siteId")
        private val siteId: String): Serializable
