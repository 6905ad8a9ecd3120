/*
 * Reads and writes DrabevioWrapper<T> as an object with a single required "Items" array, and hands
 * each element to the adapter Moshi supplies for the one type argument. Unknown keys are skipped,
 * so {"Items": [], "Count": 3} yields a wrapper holding an empty list.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DrabevioWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<DrabevioWrapper<T>>() {
    init {
        // types holds the actual type for T; exactly one entry is needed because types[0] is read
        // when building the list adapter below.
        require(types.size == 1) { "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}" }
    }

    private val options = JsonReader.Options.of("Items")

    private val listAdapter = moshi.adapter<List<T>>(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): DrabevioWrapper<T> {
        reader.beginObject()
        var items: List<T>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Items throws here; an absent Items throws only after endObject,
                // from missingProperty.
                0 -> items = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "Items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrabevioWrapper(
            items = items ?: throw Util.missingProperty("items", "Items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrabevioWrapper<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        // Only Items is written, so other keys dropped while reading do not come back.
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 35 is the length of "GeneratedJsonAdapter(DrabevioWrapper)": 20 + 13 + 2.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("DrabevioWrapper")
            .append(')')
    }
}
