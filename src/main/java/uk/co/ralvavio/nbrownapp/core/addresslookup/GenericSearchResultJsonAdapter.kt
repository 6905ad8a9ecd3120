/*
 * Converts a GenericSearchResult to and from a JSON object with keys Id, Text, Description and
 * Type, all required non-null strings read through one shared String adapter. Unknown keys are
 * skipped, and toJson writes the four keys in the same order.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<GenericSearchResult>() {
    /**
     * selectName returns the position in this list, so branches 0 to 3 in fromJson must keep this
     * order.
     */
    private val options = JsonReader.Options.of("Id", "Text", "Description", "Type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GenericSearchResult {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        var description: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "Text", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "Description", reader)
                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "Type", reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped here
                    // along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A hit without a Description key, for example, is read fully and then fails with
        // missingProperty naming description; a duplicate key keeps its last value.
        return GenericSearchResult(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            text = text ?: throw Util.missingProperty("text", "Text", reader),
            description = description ?: throw Util.missingProperty("description", "Description", reader),
            type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenericSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(GenericSearchResult)": 20 + 1 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("GenericSearchResult")
            .append(')')
    }
}
