/*
 * Maps a JSON object with a single required message string onto BffNonceResponse and back.
 * fromJson rejects a null message inside the loop and an absent one after the closing brace, and
 * ignores any other keys. toJson refuses a null value outright.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffNonceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BffNonceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    public override fun fromJson(reader: JsonReader): BffNonceResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "message": null fails here with Util.unexpectedNull and never
                // reaches the constructor.
                0 -> message = messageAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("message", "message", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Message is still null here only when the key never appeared, as in {} or {"other":1},
        // which then fails with Util.missingProperty.
        return BffNonceResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BffNonceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BffNonceResponse").append(')')
    }
}
