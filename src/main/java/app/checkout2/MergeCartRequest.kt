package app.checkout2

import app.constants.ChannelType
import java.io.Serializable
import vf.c_2

/**
 * Channel defaults to the mobile app value; siteId must be supplied.
 */
data class MergeCartRequest(
        @c_2("channel")
        private val channel: String = ChannelType.MOBILE_APP.value,

        @c_2("siteId")
        private val siteId: String
) : Serializable
