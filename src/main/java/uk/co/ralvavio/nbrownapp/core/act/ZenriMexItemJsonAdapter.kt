/*
 * Converts ZenriMexItem to and from a JSON object with five required keys, three of which differ
 * from the property names: "fileName" fills imageUrl, "visible" fills isVisible and "android"
 * fills shouldDisplayOnAndroid. One String adapter and one Boolean adapter, fetched from Moshi
 * when this adapter is built, serve all five fields. fromJson gathers values into nullable locals
 * in any key order and builds the item after the object ends. toJson writes the five keys back in
 * a fixed order. isDisplayable is neither read nor written, since the constructor derives it.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZenriMexItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZenriMexItem>() {
    /**
     * The index positions drive the branches in fromJson: 0 fileName, 1 title, 2 subtitle, 3
     * visible, 4 android.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fileName",
            "title",
            "subtitle",
            "visible",
            "android",
        )

    /**
     * The "imageUrl" label here and "isVisible" below are only names for lookup errors; each
     * adapter is shared by several fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "isVisible",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ZenriMexItem)"

    /**
     * A repeated key keeps its last value, and an explicit null for any key throws at once, naming
     * the property and its JSON key; for example, "android": null reports shouldDisplayOnAndroid.
     */
    override fun fromJson(reader: JsonReader): ZenriMexItem {
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var isVisible: Boolean? = null
        var shouldDisplayOnAndroid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    imageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageUrl",
                                "fileName",
                                reader,
                            )
                1 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                2 ->
                    subtitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subtitle",
                                "subtitle",
                                reader,
                            )
                3 ->
                    isVisible =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isVisible",
                                "visible",
                                reader,
                            )
                4 ->
                    shouldDisplayOnAndroid =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "shouldDisplayOnAndroid",
                                "android",
                                reader,
                            )
                -1 -> {
                    // Keys outside the five, such as a stray "id", are consumed with their values
                    // and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Once the object is closed, a local that is still null means its key was absent, and the
        // first such field in constructor order throws missingProperty. For example,
        // {"title":"A","subtitle":"B"} fails on imageUrl, because "fileName" is missing.
        reader.endObject()
        return ZenriMexItem(
            imageUrl =
                imageUrl
                    ?: throw Util.missingProperty(
                        "imageUrl",
                        "fileName",
                        reader,
                    ),
            title =
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
            subtitle =
                subtitle
                    ?: throw Util.missingProperty(
                        "subtitle",
                        "subtitle",
                        reader,
                    ),
            isVisible =
                isVisible
                    ?: throw Util.missingProperty(
                        "isVisible",
                        "visible",
                        reader,
                    ),
            shouldDisplayOnAndroid =
                shouldDisplayOnAndroid
                    ?: throw Util.missingProperty(
                        "shouldDisplayOnAndroid",
                        "android",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ZenriMexItem?,
    ) {
        // A null item is refused; write optional items through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.name("android")
        booleanAdapter.toJson(writer, value_.shouldDisplayOnAndroid)
        writer.endObject()
    }
}
