/*
 * Gson-mapped request body for a cart merge.
 */
package app.checkout2

import app.constants.ChannelType
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * channel defaults to the mobile-app value, so callers only have to pass siteId.
 */
data class MergeCartRequest(
        @SerializedName("channel")
        private val channel: String = ChannelType.MOBILE_APP.value,

        @SerializedName("siteId")
        private val siteId: String
) : Serializable
