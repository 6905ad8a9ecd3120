/*
 * Reads and writes `AccessTokenPayload` JSON. Field names are matched to option indexes, and each
 * value is delegated to an adapter that Moshi supplies. Unknown keys are skipped. A JSON null or
 * an absent key for either field throws. Writing always emits both fields in a fixed order and
 * rejects a null payload.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccessTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenPayload>() {

    /**
     * Index 0 is "scope" and index 1 is "ralvavioClaim". The when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scope", "ralvavioClaim")

    /**
     * The third argument is the property name that Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "scope")

    private val claimAdapter: JsonAdapter<RalvaVioClaim> =
        moshi.adapter(RalvaVioClaim::class.java, emptySet(), "claim")

    override fun fromJson(reader: JsonReader): AccessTokenPayload {
        // Both locals start as null, so after the loop a key that never appeared can be told apart
        // from one that was read.
        var scope: String? = null
        var claim: RalvaVioClaim? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with `unexpectedNull`, whereas an absent key
                // fails later with `missingProperty`. If a key repeats, the last value wins.
                0 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope", reader)
                1 -> claim = claimAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claim", "ralvavioClaim", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching this point with either local still null means that key was absent from the
        // object.
        return AccessTokenPayload(
            scope ?: throw Util.missingProperty("scope", "scope", reader),
            claim ?: throw Util.missingProperty("claim", "ralvavioClaim", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenPayload?) {
        // Null is rejected, so a nullable payload must be written through `nullSafe()`.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("ralvavioClaim")
        claimAdapter.toJson(writer, value_.claim)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(", "AccessTokenPayload", ")") }
}
