/*
 * Reads and writes one wishlist entry with the streaming reader and writer. Keys are matched by
 * their index in a fixed table, values go into nullable locals, and the Item is built only after
 * endObject. productNo and offerNumber are required, and an explicit null for either throws.
 * productOptionNo may be absent or null, and both cases give a null optionCode. Unknown keys are
 * skipped along with their values.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku5

internal class WishlistResponse_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WishlistResponse.Item>() {
    /**
     * The order here sets the when indices: 0 is productNo, 1 is productOptionNo and 2 is
     * offerNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productNo", "productOptionNo",
            "offerNumber")

    private val sku5Adapter: JsonAdapter<Sku5> =
            moshi.adapter(Sku5::class.java, emptySet(), "sku5")

    private val optionCodeAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "optionCode")

    private val offerNumberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "offerNumber")

    override fun fromJson(reader: JsonReader): WishlistResponse.Item {
        var sku5: Sku5? = null
        var optionCode: String? = null
        var offerNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5",
                        "productNo", reader)
                // There is no null check here, so "productOptionNo": null leaves optionCode null,
                // just as omitting the key does.
                1 -> optionCode = optionCodeAdapter.fromJson(reader)
                2 -> offerNumber = offerNumberAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("offerNumber", "offerNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WishlistResponse.Item(
            sku5 = sku5 ?: throw Util.missingProperty("sku5", "productNo", reader),
            optionCode = optionCode,
            offerNumber = offerNumber ?: throw Util.missingProperty("offerNumber", "offerNumber",
                  reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WishlistResponse.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productNo")
        sku5Adapter.toJson(writer, value.sku5)

        writer.name("productOptionNo")
        optionCodeAdapter.toJson(writer, value.optionCode)

        writer.name("offerNumber")
        offerNumberAdapter.toJson(writer, value.offerNumber)

        writer.endObject()
    }

    /**
     * 43 is exactly the length of GeneratedJsonAdapter(WishlistResponse.Item), so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WishlistResponse.Item").append(')')
    }
}
