/*
 * Converts ProductDetails.Variant to and from a JSON object with nine keys, of which only wasPrice
 * may be absent or null. fromJson gathers each value into a nullable local as keys arrive in any
 * order. It then passes them to the Variant constructor, which also computes isReduced. toJson
 * writes every key in a fixed order. Adapters are shared by type: one for the three strings, one
 * for both booleans, and a nested Images adapter for variantImage.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ProductDetails_VariantJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails.Variant>() {
    /**
     * Order here sets the indices 0 to 8 used by the when in fromJson; inserting a name shifts
     * every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "productVariantCode", "sku9",
        "price", "wasPrice", "onSale",
        "variantImage", "size",
        "colour", "outOfStockNotReturning"
    )

    val sku7Adapter: JsonAdapter<Sku7> = moshi.adapter(
        Sku7::class.java, emptySet(), "sku7"
    )

    /**
     * Used for sku9, size and colour alike.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sku9"
    )

    val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "price"
    )

    /**
     * Typed as nullable because wasPrice is the one field allowed to be null.
     */
    val wasPriceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "wasPrice"
    )

    /**
     * Requested for the primitive boolean type and reused for onSale and outOfStockNotReturning.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "onSale"
    )

    /**
     * Nested variantImage objects go through the adapter Moshi returns for Images, so its
     * heroImage requirement and altImages default apply inside each variant.
     */
    val imagesAdapter: JsonAdapter<ProductDetails.Images> = moshi.adapter(
        ProductDetails.Images::class.java,
        emptySet(), "images"
    )

    override fun fromJson(reader: JsonReader): ProductDetails.Variant =
        reader.run {
            var sku7: Sku7? = null
            var sku9: String? = null
            var price: BigDecimal? = null
            var wasPrice: BigDecimal? = null
            var onSale: Boolean? = null
            var images: ProductDetails.Images? = null
            var size: String? = null
            var colour: String? = null
            var isOos: Boolean? = null

            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    // For every key except wasPrice, an explicit JSON null fails at once with
                    // unexpectedNull, naming both the Kotlin property and the JSON key.
                    0 -> sku7 = sku7Adapter.fromJson(this)
                        ?: throw unexpectedNull("sku7", "productVariantCode", reader)

                    1 -> sku9 = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("sku9", "sku9", reader)

                    2 -> price = priceAdapter.fromJson(this)
                        ?: throw unexpectedNull("price", "price", reader)

                    // There is no null check here: an explicit null and an absent key both leave
                    // wasPrice null, and a repeated key keeps the last value.
                    3 -> wasPrice = wasPriceAdapter.fromJson(this)

                    4 -> onSale = booleanAdapter.fromJson(this)
                        ?: throw unexpectedNull("onSale", "onSale", reader)

                    5 -> images = imagesAdapter.fromJson(this)
                        ?: throw unexpectedNull("images", "variantImage", reader)

                    6 -> size = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("size", "size", reader)

                    7 -> colour = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("colour", "colour", reader)

                    8 -> isOos = booleanAdapter.fromJson(this)
                        ?: throw unexpectedNull("isOos", "outOfStockNotReturning", reader)
                }
            }

            endObject()

            // Missing required keys fail here in parameter order, so with both price and size
            // absent the error names price. The constructor derives isReduced; for example,
            // wasPrice 30 and price 25 give true.
            return ProductDetails.Variant(
                sku7 = sku7 ?: throw missingProperty("sku7", "productVariantCode", reader),
                sku9 = sku9 ?: throw missingProperty("sku9", "sku9", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                wasPrice = wasPrice,
                onSale = onSale ?: throw missingProperty("onSale", "onSale", reader),
                images = images ?: throw missingProperty("images", "variantImage", reader),
                size = size ?: throw missingProperty("size", "size", reader),
                colour = colour ?: throw missingProperty("colour", "colour", reader),
                isOos = isOos
                    ?: throw missingProperty(
                        "isOos",
                        "outOfStockNotReturning",
                        reader
                    )
            )
        }

    /**
     * Null values are rejected; writer.name is called for all nine keys, wasPrice included, even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails.Variant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("productVariantCode")
            sku7Adapter.toJson(writer, value.sku7)
            writer.name("sku9")
            stringAdapter.toJson(writer, value.sku9)
            writer.name("price")
            priceAdapter.toJson(writer, value.price)
            writer.name("wasPrice")
            wasPriceAdapter.toJson(writer, value.wasPrice)
            writer.name("onSale")
            booleanAdapter.toJson(writer, value.onSale)
            writer.name("variantImage")
            imagesAdapter.toJson(writer, value.images)
            writer.name("size")
            stringAdapter.toJson(writer, value.size)
            writer.name("colour")
            stringAdapter.toJson(writer, value.colour)
            writer.name("outOfStockNotReturning")
            booleanAdapter.toJson(writer, value.isOos)
            writer.endObject()
        }
    }

    override fun toString() =
        buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("ProductDetails.Variant")
                .append(')')
        }
}
