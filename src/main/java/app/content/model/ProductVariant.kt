package app.content.model

import java.io.Serializable
import vf.c_2

/**
 * Prices default to 0, so an absent price can't be told apart from a zero price.
 */
data class ProductVariant(
    @c_2("productVariantCode")
    val productVariantCode: String? = null,
    @c_2("sku9")
    val sku9: String? = null,
    @c_2("optionId")
    val optionId: String? = null,
    @c_2("deliveryCharge")
    val deliveryCharge: Float = 0.00f,
    @c_2("price")
    val price: Float = 0.00f,
    @c_2("wasPrice")
    val wasPrice: Float = 0.00f,
    @c_2("onSale")
    val onSale: Boolean? = null,
    @c_2("size")
    val size: String? = null,
    @c_2("variantImage")
    val variantImage: ProductImages? = null,
    @c_2("colour")
    val colour: String? = null,
    @c_2("outOfStockNotReturning")
    val outOfStockNotReturning: Boolean? = null,
    @c_2("supplementaryDeliveryPeriod")
    val supplementaryDeliveryPeriod: String? = null,
    @c_2("ddMessage")
    val directDispatchMessage: String? = null,
    @c_2("tfMessage")
    val toFollowMessage: String? = null
) : Serializable {
    /**
     * Lists every field, including the renamed ddMessage and tfMessage values; update it whenever
     * a field is added.
     */
    override fun toString(): String {
        return "ProductVariant(productVariantCode=$productVariantCode, sku9=$sku9, optionId=$optionId, " +
            "deliveryCharge=$deliveryCharge, price=$price, wasPrice=$wasPrice, onSale=$onSale, size=$size, " +
            "variantImage=$variantImage, colour=$colour, outOfStockNotReturning=$outOfStockNotReturning, " +
            "supplementaryDeliveryPeriod=$supplementaryDeliveryPeriod, directDispatchMessage=$directDispatchMessage, " +
            "toFollowMessage=$toFollowMessage)"
    }
}
