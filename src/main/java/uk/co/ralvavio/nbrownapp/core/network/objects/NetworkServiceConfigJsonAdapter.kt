/*
 * Reads and writes a network service configuration as a JSON object with the keys host, path,
 * scheme and port. fromJson walks the object once, matching each key against a fixed option table
 * and decoding its value into a local variable. All four keys are required and must not be JSON
 * null. A missing key fails after the object closes, and an explicit null fails as soon as it is
 * read. toJson writes the same four keys in a fixed order, reusing one string adapter for the
 * three text fields and an int adapter for the port.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkServiceConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkServiceConfig>() {
    /**
     * The index selectName returns follows this order: 0 host, 1 path, 2 scheme, 3 port; the when
     * branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "scheme", "port")

    /**
     * One String adapter is shared by host, path and scheme.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "port")

    /**
     * The capacity hint 42 is the exact output length: 21 for "GeneratedJsonAdapter(", 20 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkServiceConfig").append(')')
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one. A null result from an
     * adapter is rejected at once with the field name and reader path.
     */
    override fun fromJson(reader: JsonReader): NetworkServiceConfig {
        var host: String? = null
        var path: String? = null
        var scheme: String? = null
        var port: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    host = stringAdapter.fromJson(reader)
                    if (host == null) {
                        throw Util.unexpectedNull("host", "host", reader)
                    }
                }
                1 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                }
                2 -> {
                    scheme = stringAdapter.fromJson(reader)
                    if (scheme == null) {
                        throw Util.unexpectedNull("scheme", "scheme", reader)
                    }
                }
                3 -> {
                    port = intAdapter.fromJson(reader)
                    if (port == null) {
                        throw Util.unexpectedNull("port", "port", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after endObject, so a missing key is reported after the whole
        // object has been consumed.
        reader.endObject()
        return NetworkServiceConfig(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            port = port ?: throw Util.missingProperty("port", "port", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkServiceConfig?) {
        if (value == null) {
            // A null object is not written as JSON null; callers that need that must use a
            // null-safe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.name("port")
        intAdapter.toJson(writer, value.port)
        writer.endObject()
    }
}
