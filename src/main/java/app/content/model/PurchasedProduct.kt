/*
 * Holds one purchased line item inside the order confirmation; every field is nullable and mapped
 * to its JSON key.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * Price stays a String, while quantity is an Int.
 */
data class PurchasedProduct(
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("colour")
    val colour: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("sku7")
    val sku7: String? = null
)
