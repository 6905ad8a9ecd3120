/*
 * Carries a product's details mapped from JSON by Gson serialized names, including its variants
 * and specification entries. isSingleVariant derives a flag from the variant and colour counts.
 * toAnalytics pairs the product with one chosen variant to build a ProductDetailItem. Only
 * productNumber lacks a default and must be supplied.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import java.io.Serializable

data class ProductDetailsObject(
    @SerializedName("productNumber")
    val productNumber: String,
    @SerializedName("offerNumber")
    val offerNumber: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("baseProductImage")
    val baseProductImage: ProductImages? = null,
    @SerializedName("material")
    val material: String? = null,
    @SerializedName("dimensions")
    val dimensions: String? = null,
    @SerializedName("length")
    val length: String? = null,
    @SerializedName("option")
    val option: String? = null,
    @SerializedName("careInstructions")
    val careInstructions: String? = null,
    @SerializedName("brands")
    val brands: List<String>? = emptyList(),
    @SerializedName("technicalSpec")
    val technicalSpec: String? = null,
    @SerializedName("completeTheSet")
    val completeTheSet: List<String>? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("colourOptions")
    val colourOptions: List<String>? = emptyList(),
    @SerializedName("colourSizes")
    val colourSizes: List<String> = emptyList(),
    @SerializedName("variants")
    val variants: List<ProductVariant> = emptyList(),
    @SerializedName("productSpecification")
    val productSpecification: List<ProductSpecification>? = emptyList()
) : Serializable {
    /**
     * Checks run in order: more than one variant or more than one colour gives false, and no
     * variants gives true. Otherwise the one variant's outOfStockNotReturning decides, with null
     * read as true. For example, one variant flagged false with a single colour gives false.
     */
    val isSingleVariant: Boolean get() {
        return if (variants.size > 1) false
        else if (colourOptions != null && colourOptions.size > 1) false
        else if (variants.isEmpty()) true else variants[0].outOfStockNotReturning ?: true
    }

    /**
     * A null variant yields price 0f, empty size, colour and option id, and "false" for both
     * flags. Brand is the first listed brand or empty. The sixth and seventh arguments are always
     * 1 and an empty string.
     */
    fun toAnalytics(productVariant: ProductVariant?): ProductDetailItem {
        return ProductDetailItem(
            productNumber,
            productName ?: "",
            if (productVariant != null) productVariant.price else 0f,
            brands?.firstOrNull() ?: "",
            productVariant?.size ?: "",
            1,
            "",
            productVariant?.colour ?: "",
            if (productVariant?.onSale ?: false) "true" else "false",
            if (productVariant?.outOfStockNotReturning ?: false) "true" else "false",
            productVariant?.optionId ?: ""
        )
    }
}
