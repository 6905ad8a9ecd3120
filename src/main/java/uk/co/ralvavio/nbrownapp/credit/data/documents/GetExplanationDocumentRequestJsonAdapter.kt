/*
 * Converts GetExplanationDocumentRequest to and from a JSON object with the single key
 * tradingTitle, which must be present and non-null. Reading skips any other keys and keeps the
 * last tradingTitle it sees. Writing always emits just that one key.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetExplanationDocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetExplanationDocumentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "tradingTitle",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tradingTitle",
    )

    override fun fromJson(reader: JsonReader): GetExplanationDocumentRequest {
        var tradingTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and then its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tradingTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradingTitle", "tradingTitle", reader)
                }
            }
        }
        reader.endObject()
        // An input such as {}, or one holding only other keys, reaches this point with
        // tradingTitle still null and fails as a missing property.
        return GetExplanationDocumentRequest(
            tradingTitle = tradingTitle
                ?: throw Util.missingProperty("tradingTitle", "tradingTitle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetExplanationDocumentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingTitle")
        stringAdapter.toJson(writer, value.tradingTitle)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetExplanationDocumentRequest")
            .append(')')
    }
}
