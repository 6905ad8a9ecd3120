/*
 * Reads and writes BffMobileGatewayConfig by handing its single environment object to an
 * Environment adapter obtained from Moshi. Nothing here is required: an absent environment key
 * yields a config whose environment is null, and unknown keys are skipped.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.objects.BffMobileGatewayConfig.Environment

public class BffMobileGatewayConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BffMobileGatewayConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    /**
     * Resolved once at construction and reused for every read and write of this adapter.
     */
    private val environmentAdapter: JsonAdapter<Environment> = moshi.adapter(Environment::class.java,
        emptySet(), "environment")

    public override fun fromJson(reader: JsonReader): BffMobileGatewayConfig {
        var environment: Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BffMobileGatewayConfig(
            environment = environment
        )
    }

    public override fun toJson(writer: JsonWriter, value: BffMobileGatewayConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        // A null environment is passed to the nested adapter as is, so how it is written depends
        // on that adapter rather than on this method.
        environmentAdapter.toJson(writer, value.environment)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BffMobileGatewayConfig").append(')')
    }
}
