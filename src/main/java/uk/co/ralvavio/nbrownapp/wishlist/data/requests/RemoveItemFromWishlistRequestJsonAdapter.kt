/*
 * Reads and writes RemoveItemFromWishlistRequest as JSON, mapping productNo to sku5 and keeping
 * productOptionNo nullable. fromJson gathers the five keys in any order and records in mask0
 * whether quantity appeared. It then chooses between the plain constructor and Kotlin's defaults
 * constructor, which it finds reflectively once and caches in constructorRef. Absent required keys
 * throw after the object is read, while explicit nulls for non-null fields throw as soon as they
 * are met. toJson writes the keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.utils.Sku5

class RemoveItemFromWishlistRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveItemFromWishlistRequest>() {
    /**
     * Each name's position sets the index matched in fromJson, so siteId is 0 and quantity is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "siteId",
            "productNo",
            "productOptionNo",
            "quantity",
            "offerNumber",
        )
    private val siteIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "siteId")
    private val sku5Adapter: JsonAdapter<Sku5> =
        moshi.adapter(Sku5::class.java, emptySet(), "sku5")
    private val productOptionNoAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productOptionNo")
    /**
     * Also reads and writes offerNumber.
     */
    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<RemoveItemFromWishlistRequest>? = null

    override fun fromJson(reader: JsonReader): RemoveItemFromWishlistRequest {
        var siteId: String? = null
        var sku5: Sku5? = null
        var productOptionNo: String? = null
        // A placeholder passed to the defaults constructor when quantity is absent; the mask makes
        // Kotlin replace it with the class default, which here is also 0.
        var quantity: Int? = 0
        var offerNumber: Int? = null
        // All bits start set. Bit 3 belongs to quantity, the fourth constructor parameter, and is
        // cleared when quantity is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> siteId = siteIdAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("siteId", "siteId", reader)
                1 -> sku5 = sku5Adapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("sku5", "productNo", reader)
                2 -> {
                    productOptionNo = productOptionNoAdapter.fromJson(reader)
                    // productOptionNo is nullable; keep null without changing mask
                }
                3 -> {
                    quantity = quantityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    // Example: -1 masked with 0xfffffff7 gives -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> offerNumber = quantityAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("offerNumber", "offerNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with all five keys leaves mask0 at -9 and takes this direct branch.
        // Omitting quantity keeps mask0 at -1, so the else branch calls the defaults constructor.
        // That constructor sees bit 3 set and uses the default 0, and it ignores the set bits of
        // the other parameters because they have no default. A missing siteId, productNo or
        // offerNumber throws in either branch.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RemoveItemFromWishlistRequest(
                siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
                sku5 = sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
                // productOptionNo is nullable; keep null if absent
                productOptionNo = productOptionNo,
                quantity = quantity!!,
                offerNumber = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (
                this.constructorRef
                    ?: RemoveItemFromWishlistRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Sku5::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            ).newInstance(
                    siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
                    sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
                    // productOptionNo is nullable; keep null if absent
                    productOptionNo,
                    @Suppress("USELESS_CAST")
                    (quantity as Int?) ?: 0,
                    offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
                    mask0,
                    null,
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoveItemFromWishlistRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("siteId")
        siteIdAdapter.toJson(writer, value_.siteId)
        writer.name("productNo")
        sku5Adapter.toJson(writer, value_.sku5)
        writer.name("productOptionNo")
        // A null productOptionNo is written as null only if the writer serializes nulls; otherwise
        // the key is left out.
        productOptionNoAdapter.toJson(writer, value_.productOptionNo)
        writer.name("quantity")
        // quantity is always written, so a defaulted 0 still appears in the output.
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("offerNumber")
        quantityAdapter.toJson(writer, value_.offerNumber)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
                .append("RemoveItemFromWishlistRequest")
                .append(')')
        }
}
