/*
 * Holds the top-level data layer payload, which nests account details and order confirmation
 * details; every property defaults to null when its key is absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * Account details parse from either "accountDetails" or "AccountDetails". error is the only var,
 * so it can be set after parsing.
 */
data class DataLayerObject(
    @SerializedName("accountDetails", alternate = ["AccountDetails"])
    val accountDetails: AccountDetails? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("deviceName")
    val deviceName: String? = null,
    @SerializedName("orderConfirmationDetails")
    val orderConfirmationDetails: OrderConfirmationDetails? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("loggedIn")
    val loggedIn: Boolean? = null,
    @SerializedName("error")
    var error: String? = null
)
