/*
 * Converts between JSON objects and BffAttestationConfig. fromJson matches keys against a fixed
 * option list, keeps each value in a nullable local, and builds the object only after the closing
 * brace. toJson writes the four keys in a fixed order. One Long adapter serves all three numeric
 * fields and one Boolean adapter serves the flag, and every field is required.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffAttestationConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BffAttestationConfig>() {
    /**
     * The order here fixes the indices that selectName returns, from attestationKeepLimit at 0 to
     * skipSafetyNetApi at 3, so reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attestationKeepLimit",
        "attestationFailDelay", "attestationMaxUsedCount", "skipSafetyNetApi")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "attestationKeepLimit")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "skipSafetyNetApi")

    public override fun fromJson(reader: JsonReader): BffAttestationConfig {
        // Null here means the key has not appeared yet, and a key seen twice keeps its later
        // value.
        var attestationKeepLimit: Long? = null
        var attestationFailDelay: Long? = null
        var attestationMaxUsedCount: Long? = null
        var skipSafetyNetApi: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attestationKeepLimit = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attestationKeepLimit", "attestationKeepLimit",
                        reader)

                1 -> attestationFailDelay = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attestationFailDelay", "attestationFailDelay",
                        reader)

                2 -> attestationMaxUsedCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attestationMaxUsedCount",
                        "attestationMaxUsedCount", reader)

                3 -> skipSafetyNetApi = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skipSafetyNetApi", "skipSafetyNetApi", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, so extra
                    // fields are ignored rather than causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here with Util.missingProperty, whereas an explicit null already
        // failed inside the loop; for example, {"attestationKeepLimit":1} stops at
        // attestationFailDelay, the first missing argument.
        return BffAttestationConfig(
            attestationKeepLimit = attestationKeepLimit ?: throw
            Util.missingProperty("attestationKeepLimit", "attestationKeepLimit", reader),
            attestationFailDelay = attestationFailDelay ?: throw
            Util.missingProperty("attestationFailDelay", "attestationFailDelay", reader),
            attestationMaxUsedCount = attestationMaxUsedCount ?: throw
            Util.missingProperty("attestationMaxUsedCount", "attestationMaxUsedCount", reader),
            skipSafetyNetApi = skipSafetyNetApi
                ?: throw Util.missingProperty("skipSafetyNetApi", "skipSafetyNetApi", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BffAttestationConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attestationKeepLimit")
        longAdapter.toJson(writer, value.attestationKeepLimit)
        writer.name("attestationFailDelay")
        longAdapter.toJson(writer, value.attestationFailDelay)
        writer.name("attestationMaxUsedCount")
        longAdapter.toJson(writer, value.attestationMaxUsedCount)
        writer.name("skipSafetyNetApi")
        booleanAdapter.toJson(writer, value.skipSafetyNetApi)
        writer.endObject()
    }

    /**
     * The capacity 42 is exactly the built length: 21 characters of prefix, 20 of class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BffAttestationConfig").append(')')
    }
}
