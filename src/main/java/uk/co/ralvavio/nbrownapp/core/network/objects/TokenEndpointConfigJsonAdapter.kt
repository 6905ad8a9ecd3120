/*
 * Reads and writes a token endpoint configuration as an object with one optional key, environment,
 * whose value is delegated to an Environment adapter obtained from Moshi. fromJson leaves
 * environment null when the key is absent and does not reject an explicit null. Unknown keys are
 * skipped. toJson always writes the environment key.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenEndpointConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenEndpointConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val environmentAdapter: JsonAdapter<TokenEndpointConfig.Environment> =
        moshi.adapter(TokenEndpointConfig.Environment::class.java, emptySet(), "environment")

    /**
     * 41 is the exact length: 21 + 19 for "TokenEndpointConfig" + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TokenEndpointConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenEndpointConfig {
        var environment: TokenEndpointConfig.Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so both a missing key and a JSON null produce a config whose
                // environment is null.
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names must be skipped together with their values, or the next
                    // hasNext call would read the wrong token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenEndpointConfig(
            environment = environment
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenEndpointConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        // The value is passed as is, so a null environment goes to the Environment adapter to be
        // written.
        environmentAdapter.toJson(writer, value.environment)
        writer.endObject()
    }
}
