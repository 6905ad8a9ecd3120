/*
 * Maps ActUrlPathsConfig to and from a JSON object whose only key, "cmsConfigUrl", fills the
 * property configPath. fromJson accepts keys in any order, ignores unknown ones and requires the
 * string to be present and non-null. toJson writes it back under the same key.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActUrlPathsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActUrlPathsConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cmsConfigUrl",
        )

    /**
     * "configPath" is the Kotlin property name, passed to Moshi only as a label for lookup errors;
     * the key actually read is "cmsConfigUrl".
     */
    private val configPathAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "configPath",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ActUrlPathsConfig)"

    override fun fromJson(reader: JsonReader): ActUrlPathsConfig {
        var configPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "cmsConfigUrl" key overwrites the earlier value; a null value throws
                // at once.
                0 ->
                    configPath =
                        configPathAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "configPath",
                                "cmsConfigUrl",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "cmsConfigUrl", such as {}, arrives here with configPath still null
        // and throws missingProperty.
        return ActUrlPathsConfig(
            configPath =
                configPath
                    ?: throw Util.missingProperty(
                        "configPath",
                        "cmsConfigUrl",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActUrlPathsConfig?,
    ) {
        // Null input is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cmsConfigUrl")
        configPathAdapter.toJson(writer, value_.configPath)
        writer.endObject()
    }
}
