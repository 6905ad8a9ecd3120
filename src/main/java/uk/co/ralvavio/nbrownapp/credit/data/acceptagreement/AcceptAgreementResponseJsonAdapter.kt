/*
 * Converts AcceptAgreementResponse to and from a JSON object whose only known key is message.
 * Other keys are skipped. A null message fails at once, and a missing one fails after the object
 * closes. toJson rejects a null response instead of writing null.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptAgreementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptAgreementResponse>() {

    private val options = JsonReader.Options.of("message")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): AcceptAgreementResponse {
        reader.beginObject()
        var message: String? = null

        while (reader.hasNext()) {
            // selectName gives 0 for message and -1 for any other key; if message repeats, the
            // last value is kept.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AcceptAgreementResponse(
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptAgreementResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * The capacity of 45 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(AcceptAgreementResponse)")
    }
}
