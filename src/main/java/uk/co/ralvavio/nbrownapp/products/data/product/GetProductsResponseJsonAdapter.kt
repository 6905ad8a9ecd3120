/*
 * Reads and writes GetProductsResponse as a JSON object with one required products array. Each
 * element list goes to a Moshi adapter for List of ProductDetails. fromJson scans the keys, skips
 * unknown ones, and fails when products is null or absent. toJson rejects a null response.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductsResponse>() {
    /**
     * Index 0 in fromJson's when corresponds to products; selectName returns -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("products")
    val productsAdapter: JsonAdapter<List<ProductDetails>> = moshi.adapter<
            List<ProductDetails>,
            >(
        Types.newParameterizedType(
            MutableList::class.java,
            ProductDetails::class.java
        ), emptySet(), "products"
    )

    override fun fromJson(reader: JsonReader): GetProductsResponse {
        var products1: List<ProductDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the products key appears twice, the later list overwrites the earlier one.
                0 -> products1 = productsAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "products", "products", reader
                )
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object without products fails here with
        // missingProperty.
        return GetProductsResponse(
            products = products1 ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProductsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("products")
            productsAdapter.toJson(writer, value.products)
            writer.endObject()
        }
    }

    /**
     * Fixed label used only when the adapter is printed.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter").append('(').append("GetProductsResponse").append(')')
        }
    }
}
