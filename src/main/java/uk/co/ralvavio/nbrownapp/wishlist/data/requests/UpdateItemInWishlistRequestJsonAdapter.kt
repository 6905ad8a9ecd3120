/*
 * Converts an UpdateItemInWishlistRequest to and from a JSON object with the keys siteId,
 * productNo, offerNumber, productOptionNo and modifiedProductOptionNo. The constructor asks Moshi
 * once for a value adapter per field type, and both directions reuse those adapters. fromJson
 * matches each key against a fixed options table, stores values in nullable locals and builds the
 * request only after the object closes, so a missing required key fails at the end. toJson writes
 * all five keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.utils.Sku5

class UpdateItemInWishlistRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateItemInWishlistRequest>() {
    /**
     * selectName returns the position of the matched key in this list, and fromJson's branches 0
     * to 4 depend on that order, so reordering here silently swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "siteId", "productNo", "offerNumber", "productOptionNo",
            "modifiedProductOptionNo"
        )

    /**
     * This plain String adapter also reads and writes modifiedProductOptionNo.
     */
    private val siteIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "siteId"
    )

    private val sku5Adapter: JsonAdapter<Sku5> = moshi.adapter<Sku5>(
        Sku5::class.java, emptySet(),
        "sku5"
    )

    private val offerNumberAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "offerNumber")

    /**
     * This adapter is nullable, so productOptionNo may be null or absent without an error.
     */
    private val optionCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "optionCode"
    )

    override fun fromJson(reader: JsonReader): UpdateItemInWishlistRequest {
        // A null local means the key has not been read yet, and the checks after endObject rely on
        // that. If a key repeats, the later value overwrites the earlier one.
        var siteId: String? = null
        var sku5: Sku5? = null
        var offerNumber: Int? = null
        var optionCode: String? = null
        var newOptionCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, while
                // an absent key fails later with missingProperty.
                0 -> siteId = siteIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId", reader)
                1 ->    sku5 = sku5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("sku5", "productNo", reader)
                2 -> offerNumber = offerNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "offerNumber",
                    "offerNumber",
                    reader
                )
                // This is the only optional field: both null and absent leave optionCode null.
                3 -> optionCode = optionCodeAdapter.fromJson(reader)
                4 -> newOptionCode = siteIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newOptionCode",
                    "modifiedProductOptionNo",
                    reader
                )
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with siteId, productNo and offerNumber but no
        // modifiedProductOptionNo reaches this point and throws missingProperty for newOptionCode.
        return UpdateItemInWishlistRequest(
            siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
            sku5 = sku5 ?: throw Util.missingProperty("sku5",
                "productNo", reader),
            offerNumber =  offerNumber ?: throw Util.missingProperty("offerNumber",
                "offerNumber", reader),
            optionCode = optionCode,
            newOptionCode = newOptionCode ?: throw Util.missingProperty("newOptionCode", "modifiedProductOptionNo",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateItemInWishlistRequest?) {
        // A null request is rejected outright; callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siteId")
        siteIdAdapter.toJson(writer, value.siteId)
        writer.name("productNo")
        sku5Adapter.toJson(writer, value.sku5)
        writer.name("offerNumber")
        offerNumberAdapter.toJson(writer, value.offerNumber)
        writer.name("productOptionNo")
        optionCodeAdapter.toJson(writer, value.optionCode)
        writer.name("modifiedProductOptionNo")
        siteIdAdapter.toJson(writer, value.newOptionCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The 49 is only an initial capacity for the builder, and the result is always the same
        // fixed label.
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("UpdateItemInWishlistRequest")
            append(')')
        }
    }
}
