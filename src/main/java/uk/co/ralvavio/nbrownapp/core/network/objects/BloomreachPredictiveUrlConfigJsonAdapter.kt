/*
 * Converts BloomreachPredictiveUrlConfig to and from a JSON object with host, path and scheme
 * strings, using one shared String adapter for all three. Reading collects the values in any key
 * order, rejects a null value at once and rejects a missing key after the object closes. Writing
 * emits the keys in the fixed order host, path, scheme.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BloomreachPredictiveUrlConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BloomreachPredictiveUrlConfig>() {
    /**
     * These positions are the selectName results, host 0, path 1 and scheme 2, matched by the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "scheme")

    /**
     * The name "host" only labels the lookup, and the adapter serves path and scheme as well.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    public override fun fromJson(reader: JsonReader): BloomreachPredictiveUrlConfig {
        var host: String? = null
        var path: String? = null
        var scheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                        "host", reader)

                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)

                2 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme",
                        "scheme", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object holding only scheme fails on
        // host first.
        return BloomreachPredictiveUrlConfig(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BloomreachPredictiveUrlConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.endObject()
    }

    /**
     * The capacity 51 equals the built length: 21 characters of prefix, 29 of class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BloomreachPredictiveUrlConfig").append(')')
    }
}
