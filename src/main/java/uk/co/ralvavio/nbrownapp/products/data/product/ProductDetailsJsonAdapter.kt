/*
 * Converts ProductDetails to and from a JSON object with six required keys, using one
 * Moshi-supplied adapter per field type. fromJson collects values into nullable locals while
 * scanning keys in any order. It builds the object only once endObject has consumed the closing
 * brace. toJson writes every key in a fixed order, and the name and offerNumber fields share one
 * String adapter.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Currency
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import uk.co.ralvavio.nbrownapp.utils.Sku5

class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 5
     * must follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "productNumber", "productName",
        "currencyCode", "brands",
        "offerNumber", "variants"
    )

    val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter(
        Sku5::class.java, emptySet(), "sku5"
    )

    /**
     * Reused for both productName and offerNumber, since both are plain strings.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "name"
        )

    val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(
            Currency::class.java, emptySet(), "currency"
        )

    val brandsAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "brands"
        )

    /**
     * Each variant element is decoded by whatever adapter Moshi supplies for
     * ProductDetails.Variant.
     */
    val variantsAdapter: JsonAdapter<MutableList<ProductDetails.Variant>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductDetails.Variant::class.java
            ), emptySet(), "variants"
        )

    override fun fromJson(reader: JsonReader): ProductDetails =
        reader.run {
            var sku5: Sku5? = null
            var productName: String? = null
            var currency: Currency? = null
            var brands: MutableList<String>? = null
            var offerNumber: String? = null
            var variants: MutableList<ProductDetails.Variant>? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    // An explicit JSON null for any of these keys fails at once with
                    // unexpectedNull; if a key appears twice, the later value replaces the earlier
                    // one.
                    0 -> sku5 = sku5Adapter.fromJson(this)
                        ?: throw unexpectedNull("sku5", "productNumber", reader)

                    1 -> productName = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("name", "productName", reader)

                    2 -> currency = currencyAdapter.fromJson(this)
                        ?: throw unexpectedNull("currency", "currencyCode", reader)

                    3 -> brands = brandsAdapter.fromJson(this)
                        ?: throw unexpectedNull("brands", "brands", reader)

                    4 -> offerNumber = stringAdapter.fromJson(this)
                        ?: throw unexpectedNull("offerNumber", "offerNumber", reader)

                    5 -> variants = variantsAdapter.fromJson(this)
                        ?: throw unexpectedNull("variants", "variants", reader)
                }
            }

            endObject()
            // A key that never appeared leaves its local null, and that fails here with
            // missingProperty. For example, an object lacking offerNumber throws naming
            // offerNumber even if every other key was read. Constructing the result also runs the
            // init block of ProductDetails.
            return ProductDetails(
                sku5 ?: throw missingProperty("sku5", "productNumber", reader),
                productName ?: throw missingProperty("name", "productName", reader),
                currency ?: throw missingProperty("currency", "currencyCode", reader),
                brands ?: throw missingProperty("brands", "brands", reader),
                offerNumber ?: throw missingProperty("offerNumber", "offerNumber", reader),
                variants ?: throw missingProperty("variants", "variants", reader)
            )
        }

    /**
     * Null is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // All six keys are always written, so fromJson can read toJson's output back without
            // missing properties.
            writer.beginObject()
            writer.name("productNumber")
            sku5Adapter.toJson(writer, value.sku5)
            writer.name("productName")
            stringAdapter.toJson(writer, value.name)
            writer.name("currencyCode")
            currencyAdapter.toJson(writer, value.currency)
            writer.name("brands")
            brandsAdapter.toJson(writer, value.brands)
            writer.name("offerNumber")
            stringAdapter.toJson(writer, value.offerNumber)
            writer.name("variants")
            variantsAdapter.toJson(writer, value.variants)
            writer.endObject()
        }
    }

    override fun toString() =
        buildString(36) {
            append("GeneratedJsonAdapter").append('(').append("ProductDetails").append(')')
        }
}
