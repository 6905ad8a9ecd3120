/*
 * Reads and writes WishlistResponse JSON through Moshi's streaming reader and writer. fromJson
 * walks the object once and matches each key by its index in a fixed options table. It collects
 * the four fields into nullable locals and builds the response only after endObject, failing on
 * any required field that is absent or null. toJson writes the same four keys in a fixed order,
 * with the three strings going through one shared String adapter and the entries through a List of
 * Item adapter taken from the same Moshi instance.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WishlistResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WishlistResponse>() {
    /**
     * Indices 0 to 3 in this table are the when branches in fromJson, so reordering these names
     * changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "wishlistId",
            "wishlistEntries")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val itemsAdapter: JsonAdapter<List<WishlistResponse.Item>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WishlistResponse.Item::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): WishlistResponse {
        var code: String? = null
        var message: String? = null
        var wishlistId: String? = null
        var items: List<WishlistResponse.Item>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside the table, and a repeated key simply
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", 
                        "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 -> wishlistId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wishlistId",
                        "wishlistId", reader)
                // The property is named items but the JSON key is wishlistEntries, which is why
                // the error gets both names.
                3 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "wishlistEntries", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, so key order in the JSON does
        // not matter. If several fields are missing, the first in the order code, message,
        // wishlistId, items is the one that throws.
        return WishlistResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            wishlistId = wishlistId ?: throw Util.missingProperty("wishlistId", "wishlistId", reader),
            items = items ?: throw Util.missingProperty("items", "wishlistEntries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WishlistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("wishlistId")
        stringAdapter.toJson(writer, value.wishlistId)
        writer.name("wishlistEntries")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 38 is exactly the length of GeneratedJsonAdapter(WishlistResponse), so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WishlistResponse").append(')')
    }
}
