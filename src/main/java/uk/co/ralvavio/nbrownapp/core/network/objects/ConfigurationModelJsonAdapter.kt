/*
 * Converts ConfigurationModel to and from JSON, where the Kotlin property baseUrl is stored under
 * the key baseURL with different capitalisation. fromJson fills two nullable holders from the
 * recognised keys, skips the others, and throws if either value is null or absent. toJson writes
 * both keys back in the same order.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConfigurationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationModel>() {
    /**
     * selectName matches names exactly, so only "baseURL" is read into baseUrl; a key spelled
     * "baseUrl" takes the -1 branch, is skipped, and ends in a missing-property failure.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseURL", "cmsConfigUrlBase")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseURL")

    public override fun fromJson(reader: JsonReader): ConfigurationModel {
        var baseUrl: String? = null
        var cmsConfigUrlBase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseURL",
                        "baseURL", reader)

                1 -> cmsConfigUrlBase = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("cmsConfigUrlBase", "cmsConfigUrlBase", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"baseURL":"x"} the first argument succeeds and the second fails with
        // Util.missingProperty naming cmsConfigUrlBase.
        return ConfigurationModel(
            baseUrl = baseUrl ?: throw Util.missingProperty("baseURL", "baseURL", reader),
            cmsConfigUrlBase = cmsConfigUrlBase ?: throw Util.missingProperty("cmsConfigUrlBase",
                "cmsConfigUrlBase", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ConfigurationModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseURL")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("cmsConfigUrlBase")
        stringAdapter.toJson(writer, value.cmsConfigUrlBase)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfigurationModel").append(')')
    }
}
