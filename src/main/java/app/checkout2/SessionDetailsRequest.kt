package app.checkout2

import app.brand.BrandHelper
import java.io.Serializable
import vf.c_2

/**
 * siteId defaults to the brand code current at each construction; firstOrderOnWebPlaced must be
 * passed, even as null.
 */
data class SessionDetailsRequest(
        @c_2("firstOrderOnWebPlaced")
        private val firstOrderOnWebPlaced: Boolean?,
        @c_2("deviceFingerPrintId")
        private val deviceFingerPrintId: String? = null,
        @c_2("externalIpAddress")
        private val externalIpAddress: String? = null,
        @c_2("siteId")
        private val siteId: String = BrandHelper.getCurrentBrandCode()
) : Serializable
