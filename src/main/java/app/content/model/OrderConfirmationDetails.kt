/*
 * Holds the order confirmation section nested in the data layer payload; revenue and shipping stay
 * as text exactly as the JSON gives them.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * A null purchasedProducts means the key was missing, which differs from an empty list.
 */
data class OrderConfirmationDetails(
    @SerializedName("affiliation")
    val affiliation: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("orderRevenue")
    val orderRevenue: String? = null,
    @SerializedName("purchasedProducts")
    val purchasedProducts: List<PurchasedProduct>? = null,
    @SerializedName("shipping")
    val shipping: String? = null,
    @SerializedName("id")
    val id: String? = null
)
