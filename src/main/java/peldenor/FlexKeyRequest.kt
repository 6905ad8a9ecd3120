/*
 * Gson request body; channel defaults to the mobile app value and targetOrigin to the brand name,
 * so callers usually pass only websiteIdentifier.
 */
package peldenor

import app.brand.BrandHelper
import app.constants.ChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlexKeyRequest(
    @SerializedName("channel") private val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("websiteIdentifier") private val websiteIdentifier: String,
    @SerializedName("targetOrigin") private val targetOrigin: String = BrandHelper.getBrandName()
) :
    Serializable
