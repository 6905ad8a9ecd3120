/*
 * Reads and writes ActConfig.ShopTheLook, whose single required field is stored in the Kotlin
 * property zenriMexItems but travels under the JSON key "looks". fromJson loops over the object's
 * keys, fills the list from the one matching key and skips the rest. toJson writes the list back
 * under the same key.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActConfig_ShopTheLookJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActConfig.ShopTheLook>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "looks",
        )

    /**
     * The name given here is the Kotlin property, zenriMexItems, but the JSON key read and
     * written is "looks".
     */
    private val zenriMexItemsAdapter: JsonAdapter<List<ZenriMexItem>> =
        moshi.adapter<List<ZenriMexItem>>(
            Types.newParameterizedType(
                List::class.java,
                ZenriMexItem::class.java,
            ),
            emptySet(),
            "zenriMexItems",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ActConfig.ShopTheLook)"

    override fun fromJson(reader: JsonReader): ActConfig.ShopTheLook {
        var zenriMexItems: List<ZenriMexItem>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "looks": null fails here with both names in the error, while an
                // absent key fails later; an empty array is accepted as an empty list.
                0 ->
                    zenriMexItems =
                        zenriMexItemsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "zenriMexItems",
                                "looks",
                                reader,
                            )
                -1 -> {
                    // Any other key, for example a "title" on the section, is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the object closes, so a section with no "looks" key throws
        // missingProperty here.
        return ActConfig.ShopTheLook(
            zenriMexItems =
                zenriMexItems
                    ?: throw Util.missingProperty(
                        "zenriMexItems",
                        "looks",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActConfig.ShopTheLook?,
    ) {
        // A null section is refused; callers writing an optional value wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("looks")
        zenriMexItemsAdapter.toJson(writer, value_.zenriMexItems)
        writer.endObject()
    }
}
