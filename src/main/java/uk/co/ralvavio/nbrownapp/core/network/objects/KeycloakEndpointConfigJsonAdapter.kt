/*
 * Reads and writes KeycloakEndpointConfig, whose only key is environment, by handing that object
 * to an Environment adapter resolved from Moshi at construction. Everything is optional: an absent
 * key leaves environment null, unknown keys are skipped, and toJson passes the stored value, null
 * or not, to the nested adapter.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.objects.KeycloakEndpointConfig.Environment

public class KeycloakEndpointConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeycloakEndpointConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val environmentAdapter: JsonAdapter<Environment?> =
        moshi.adapter(Environment::class.java, emptySet(), "environment")

    public override fun fromJson(reader: JsonReader): KeycloakEndpointConfig {
        var environment: Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated environment keys overwrite each other, so the last one read wins.
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeycloakEndpointConfig(
            environment = environment
        )
    }

    public override fun toJson(writer: JsonWriter, value: KeycloakEndpointConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        environmentAdapter.toJson(writer, value.environment)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the built length: 21 characters of prefix, 22 of class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("KeycloakEndpointConfig").append(')')
    }
}
