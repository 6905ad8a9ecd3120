/*
 * Serializable Gson model of one purchasable variant of a product: its codes, size, colour, image,
 * pricing and delivery messages. Prices and the delivery charge are plain floats that read as zero
 * when the JSON leaves them out. Most other fields are nullable and stay null in that case.
 */
package app.content.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "ddMessage" and "tfMessage" are read into directDispatchMessage and
 * toFollowMessage, so searches by JSON name will not find these properties.
 */
data class ProductVariant(
    @SerializedName("productVariantCode")
    val productVariantCode: String? = null,
    @SerializedName("sku9")
    val sku9: String? = null,
    @SerializedName("optionId")
    val optionId: String? = null,
    @SerializedName("deliveryCharge")
    val deliveryCharge: Float = 0.00f,
    @SerializedName("price")
    val price: Float = 0.00f,
    @SerializedName("wasPrice")
    val wasPrice: Float = 0.00f,
    @SerializedName("onSale")
    val onSale: Boolean? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("variantImage")
    val variantImage: ProductImages? = null,
    @SerializedName("colour")
    val colour: String? = null,
    @SerializedName("outOfStockNotReturning")
    val outOfStockNotReturning: Boolean? = null,
    @SerializedName("supplementaryDeliveryPeriod")
    val supplementaryDeliveryPeriod: String? = null,
    @SerializedName("ddMessage")
    val directDispatchMessage: String? = null,
    @SerializedName("tfMessage")
    val toFollowMessage: String? = null
) : Serializable {
    /**
     * Lists every property under its Kotlin name, including the nested image's own string.
     */
    override fun toString(): String {
        return "ProductVariant(productVariantCode=$productVariantCode, sku9=$sku9, optionId=$optionId, " +
            "deliveryCharge=$deliveryCharge, price=$price, wasPrice=$wasPrice, onSale=$onSale, size=$size, " +
            "variantImage=$variantImage, colour=$colour, outOfStockNotReturning=$outOfStockNotReturning, " +
            "supplementaryDeliveryPeriod=$supplementaryDeliveryPeriod, directDispatchMessage=$directDispatchMessage, " +
            "toFollowMessage=$toFollowMessage)"
    }
}
