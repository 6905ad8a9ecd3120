/*
 * Reads and writes AddItemToWishlistRequest.Product as JSON, mapping productNo to sku5 and
 * productOptionNo to optionCode. While reading, fromJson records in a bit mask whether quantity,
 * the only parameter with a default, appeared. If it did, fromJson calls the constructor directly.
 * Otherwise it calls Kotlin's defaults constructor reflectively, so the class's own default
 * applies. That constructor is looked up once and cached in constructorRef, and toJson writes the
 * four keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import uk.co.ralvavio.nbrownapp.utils.Sku5

class AddItemToWishlistRequest_ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddItemToWishlistRequest.Product>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productNo",
            "productOptionNo",
            "quantity",
            "offerNumber",
        )
    private val skuAdapter: JsonAdapter<Sku5> =
        moshi.adapter(Sku5::class.java, emptySet(), "sku5")
    private val optionCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "optionCode")
    /**
     * Shared by quantity and offerNumber, since both are primitive ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<AddItemToWishlistRequest.Product>? = null

    override fun fromJson(reader: JsonReader): AddItemToWishlistRequest.Product {
        var sku5: Sku5? = null
        var optionCode: String? = null
        // A placeholder only: when quantity is absent this 0 is passed but ignored, because the
        // mask tells the defaults constructor to use the class default.
        var quantity: Int? = 0
        var offerNumber: Int? = null
        // Every bit starts set. Bit 2 stands for quantity, the third constructor parameter, and is
        // cleared once quantity is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku5 = skuAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("sku5", "productNo", reader)
                1 -> {
                    optionCode = optionCodeAdapter.fromJson(reader)
                    // optionCode is nullable; keep null without changing mask
                }
                2 -> {
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util
                            .unexpectedNull("quantity", "quantity", reader)
                    // Example: mask0 goes from -1 to -5, which equals 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> offerNumber = intAdapter.fromJson(reader)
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
        // Example: an object with productNo, offerNumber 7 and quantity 3 leaves mask0 at -5, so
        // this branch builds Product with quantity 3. Without quantity the mask stays -1, and the
        // reflective branch passes bit 2 set, so Kotlin substitutes quantity 1. The other set bits
        // are ignored because those parameters have no default. A missing productNo or offerNumber
        // throws in either branch.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            AddItemToWishlistRequest.Product(
                sku5 = sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
                optionCode = optionCode,
                quantity = quantity!!,
                offerNumber = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (
                this.constructorRef
                    ?: AddItemToWishlistRequest.Product::class.java.getDeclaredConstructor(
                        Sku5::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            ).newInstance(
                    sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
                    // optionCode is nullable; keep null if absent
                    optionCode,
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
        value_: AddItemToWishlistRequest.Product?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("productNo")
        skuAdapter.toJson(writer, value_.sku5)
        writer.name("productOptionNo")
        // A null optionCode is written as null, or dropped, depending on the writer's
        // serializeNulls setting.
        optionCodeAdapter.toJson(writer, value_.optionCode)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("offerNumber")
        intAdapter.toJson(writer, value_.offerNumber)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("AddItemToWishlistRequest.Product").append(')')
        }
}
