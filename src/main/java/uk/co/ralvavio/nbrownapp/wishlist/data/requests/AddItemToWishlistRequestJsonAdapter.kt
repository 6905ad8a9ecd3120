/*
 * Converts AddItemToWishlistRequest to and from JSON, matching keys against a fixed option table
 * and handing each value to an adapter taken from the Moshi instance. fromJson accepts the keys in
 * any order and skips unknown ones. It throws at once on an explicit null for siteId or products,
 * and throws for a missing one only after the object closes. toJson writes the three keys in a
 * fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.AddItemToWishlistRequest.Product

class AddItemToWishlistRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddItemToWishlistRequest>() {
    /**
     * The order of these names sets the indices matched in fromJson's when branches, so reordering
     * them sends values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "wishlistId",
            "siteId",
            "products",
        )
    private val wishlistIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "wishlistId")
    private val siteIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "siteId")
    /**
     * Built from the parameterized type List<Product>, so each element goes through whatever
     * adapter Moshi resolves for Product.
     */
    private val productsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(),
            "products",
        )

    override fun fromJson(reader: JsonReader): AddItemToWishlistRequest {
        reader.beginObject()
        var wishlistId: String? = null
        var siteId: String? = null
        var products: List<Product>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only wishlistId may be null or absent, and it stays null in either case.
                0 -> wishlistId = wishlistIdAdapter.fromJson(reader)
                1 -> siteId = siteIdAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("siteId", "siteId", reader)
                2 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after the whole object is read, so a
        // repeated key silently overwrites its earlier value.
        return AddItemToWishlistRequest(
            wishlistId = wishlistId,
            siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddItemToWishlistRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // With Moshi's default writer settings, a null wishlistId drops this name from the output;
        // with serializeNulls it is written as null.
        writer.name("wishlistId")
        wishlistIdAdapter.toJson(writer, value_.wishlistId)
        writer.name("siteId")
        siteIdAdapter.toJson(writer, value_.siteId)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("AddItemToWishlistRequest").append(')')
        }
}
