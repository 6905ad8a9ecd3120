/*
 * Holds one product as parsed from JSON: product-level fields plus nested variants, each with its
 * own images and pricing. Constructing any ProductDetails, directly or through its generated
 * adapter, registers two providers built from the new instance.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import app.di.ImageUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency
import providers.ProviderRegistry
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

@JsonClass(generateAdapter = true)
class ProductDetails(
    @Json(name = "productNumber") val sku5: Sku5,
    @Json(name = "productName") val name: String,
    @Json(name = "currencyCode") val currency: Currency,
    @Json(name = "brands") val brands: MutableList<String>,
    @Json(name = "offerNumber") val offerNumber: String,
    @Json(name = "variants") val variants: MutableList<Variant>
) {

    /**
     * altImages has a default, so when that key is missing the adapter's default-constructor path
     * gives an empty list.
     */
    @JsonClass(generateAdapter = true)
    class Images(
        @Json(name = "heroImage") val main: ImageUrl,
        @Json(name = "altImages") val others: List<ImageUrl> = emptyList()
    ) {
        companion object ImagesCompanion;
    }

    /**
     * Example for isReduced: wasPrice 20.00 and price 15.00 give 5.00 above zero, so it is true; a
     * null wasPrice or equal prices give false.
     */
    @JsonClass(generateAdapter = true)
    class Variant(
        @Json(name = "productVariantCode") val sku7: Sku7,
        @Json(name = "sku9") val sku9: String,
        @Json(name = "price") val price: BigDecimal,
        @Json(name = "wasPrice") val wasPrice: BigDecimal?,
        @Json(name = "onSale") val onSale: Boolean,
        @Json(name = "variantImage") val images: Images,
        @Json(name = "size") val size: String,
        @Json(name = "colour") val colour: String,
        @Json(name = "outOfStockNotReturning") val isOos: Boolean
    ) {
        // True when a previous price is known and is above the current price
        val isReduced: Boolean = wasPrice != null && wasPrice - price > BigDecimal.ZERO

        companion object BaseProductDefaults;
    }

    /**
     * Runs on every construction, so parsing a response of N products makes 2N register calls.
     */
    init {
        ProviderRegistry.register(VariantProductsProvider(this))
        ProviderRegistry.register(DistinctSkuProductsProvider(this))
    }

    companion object ProductDetailsCompanion
}
