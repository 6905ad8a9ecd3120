/*
 * Converts MergeWishlistsRequest to and from a two-key JSON object, customerNumber and siteId,
 * both required and non-null. One String adapter serves both fields in reading and in writing.
 * Unknown keys are skipped. An explicit null throws at once, while a missing key throws only after
 * the object is closed.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MergeWishlistsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MergeWishlistsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerNumber",
            "siteId",
        )
    /**
     * Also handles siteId; both fields are plain strings, so one adapter is enough.
     */
    private val accountRefAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountRef")

    override fun fromJson(reader: JsonReader): MergeWishlistsRequest {
        reader.beginObject()
        var accountRef: String? = null
        var siteId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices 0 and 1 follow the order given to Options.of, so customerNumber fills
                // accountRef and siteId fills siteId.
                0 -> accountRef = accountRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountRef", "customerNumber", reader)
                1 -> siteId = accountRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("siteId", "siteId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"customerNumber":"A1"} reads without error but throws here because siteId is
        // missing.
        return MergeWishlistsRequest(
            accountRef = accountRef ?: throw Util.missingProperty("accountRef", "customerNumber", reader),
            siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MergeWishlistsRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // The key names written mirror those read, so toJson's output parses back through
        // fromJson.
        writer.name("customerNumber")
        accountRefAdapter.toJson(writer, value_.accountRef)
        writer.name("siteId")
        accountRefAdapter.toJson(writer, value_.siteId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("MergeWishlistsRequest").append(')')
        }
}
