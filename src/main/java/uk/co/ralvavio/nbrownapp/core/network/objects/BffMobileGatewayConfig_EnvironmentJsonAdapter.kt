/*
 * Converts the Environment nested in BffMobileGatewayConfig to and from a JSON object with qa,
 * preprod and production keys. One NetworkServiceConfig adapter serves all three keys. fromJson
 * fills whichever keys appear and leaves the rest null. toJson always writes all three names in
 * that order.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.core.network.objects.BffMobileGatewayConfig.Environment

public class BffMobileGatewayConfig_EnvironmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Environment>() {
    /**
     * Indices follow this order, so qa is 0, preprod is 1 and production is 2 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("qa", "preprod", "production")

    /**
     * The "qa" given here is only the field name Moshi records for this lookup, and the same
     * adapter is reused for preprod and production.
     */
    private val networkServiceConfigAdapter: JsonAdapter<NetworkServiceConfig?> =
        moshi.adapter(NetworkServiceConfig::class.java, emptySet(), "qa")

    public override fun fromJson(reader: JsonReader): Environment {
        var qa: NetworkServiceConfig? = null
        var preprod: NetworkServiceConfig? = null
        var production: NetworkServiceConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, unlike the required fields elsewhere in this package, so
                // whatever the nested adapter returns, including null, is kept.
                0 -> qa = networkServiceConfigAdapter.fromJson(reader)
                1 -> preprod = networkServiceConfigAdapter.fromJson(reader)
                2 -> production = networkServiceConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Environment(
            qa = qa,
            preprod = preprod,
            production = production
        )
    }

    public override fun toJson(writer: JsonWriter, value: Environment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qa")
        networkServiceConfigAdapter.toJson(writer, value.qa)
        writer.name("preprod")
        networkServiceConfigAdapter.toJson(writer, value.preprod)
        writer.name("production")
        networkServiceConfigAdapter.toJson(writer, value.production)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("BffMobileGatewayConfig.Environment").append(')')
    }
}
