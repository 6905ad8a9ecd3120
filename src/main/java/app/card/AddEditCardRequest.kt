/*
 * Holds the card data sent to add or edit a saved card, written as JSON by Gson under the keys
 * named in each SerializedName annotation.
 */
package app.card

import app.constants.ChannelType
import billing.BillingAddress
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only channel has a default, ChannelType.MOBILE_APP.value; every other field must be passed.
 */
data class AddEditCardRequest(
        @SerializedName("bin") val bin: String,
        @SerializedName("panSuffix") val panSuffix: String,
        @SerializedName("expiryDate") val expiryDate: String,
        @SerializedName("cardType") val cardType: String,
        @SerializedName("billingAddress") val billingAddress: BillingAddress,
        @SerializedName("websiteTradingTitle") val websiteTradingTitle: String,
        @SerializedName("defaultCardIndicator") val defaultCardIndicator: Boolean,
        @SerializedName("channel") val channel: String = ChannelType.MOBILE_APP.value,
        @SerializedName("instrumentToken") val instrumentToken: String
) : Serializable
