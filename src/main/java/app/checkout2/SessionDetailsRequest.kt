/*
 * Gson-mapped request body of session details.
 */
package app.checkout2

import app.brand.BrandHelper
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * siteId falls back to the current brand code, which is read again at each construction that omits
 * it; firstOrderOnWebPlaced has no default, so it must be passed, even as null.
 */
data class SessionDetailsRequest(
        @SerializedName("firstOrderOnWebPlaced")
        private val firstOrderOnWebPlaced: Boolean?,
        @SerializedName("deviceFingerPrintId")
        private val deviceFingerPrintId: String? = null,
        @SerializedName("externalIpAddress")
        private val externalIpAddress: String? = null,
        @SerializedName("siteId")
        private val siteId: String = BrandHelper.getCurrentBrandCode()
) : Serializable
