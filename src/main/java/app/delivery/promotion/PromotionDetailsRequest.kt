/*
 * Builds the JSON body for a promotion lookup on a cart, which Gson writes under the name in each
 * annotation. Only cartTotal has to be given. The channel defaults to the mobile app value, and
 * tradingTitle defaults to the brand slug that BrandHolder gives when the object is created.
 */
package app.delivery.promotion

import app.brand.BrandHolder
import app.constants.ChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * The nullable indicators default to null, and Gson leaves null fields out of its output unless
 * serializeNulls is turned on.
 */
data class PromotionDetailsRequest(
    @SerializedName("channel")
    private val channel: String = ChannelType.MOBILE_APP.value,
    @SerializedName("productCodes_offerNumber")
    private val productCodes_offerNumber: List<String>? = null,
    @SerializedName("productCategoryCodes")
    private val productCategoryCodes: List<String>? = null,
    @SerializedName("tradingTitle")
    private val tradingTitle: String = BrandHolder.Instance.getBrandSlug(),
    @SerializedName("cartTotal")
    private val cartTotal: BigDecimal,
    @SerializedName("cashCreditIndicator")
    val cashCreditIndicator: String? = null,
    @SerializedName("loyaltyIndicator")
    private val loyaltyIndicator: Boolean? = null,
    @SerializedName("vipIndicator")
    private val vipIndicator: Boolean? = null,
    @SerializedName("firstOrderIndicator")
    private val firstOrderIndicator: Boolean? = null,
    @SerializedName("delvrySubsIndicator")
    private val delvrySubsIndicator: Boolean? = null,
    @SerializedName("proactiveOfferRejected")
    private val proactiveOfferRejected: Boolean? = null
) : Serializable
