/*
 * Converts PromoBanner.VisibilityOptions to and from JSON with Moshi. fromJson matches each key
 * against options, hands its value to a Boolean or Map<String, Boolean> adapter and skips unknown
 * keys; both properties are required and must not be null. toJson always writes both properties,
 * android first.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoBanner_VisibilityOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoBanner.VisibilityOptions>() {
    /**
     * selectName returns the index in this list, so this order must match the 0 and 1 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android",
            "customTargets")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "android")

    /**
     * Map values use the boxed Boolean, since generic type arguments cannot be primitive.
     */
    private val mapOfStringBooleanAdapter:
            JsonAdapter<Map<String, Boolean>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Boolean::class.javaObjectType), emptySet(), "customTargets")

    /**
     * 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PromoBanner.VisibilityOptions").append(')') }

    override fun fromJson(reader: JsonReader): PromoBanner.VisibilityOptions {
        var android: Boolean? = null
        var customTargets: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here; a repeated key overwrites the earlier
                    // value.
                    android = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("android", "android", reader)
                }
                1 -> {
                    customTargets = mapOfStringBooleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("customTargets", "customTargets", reader)
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are detected only here, after the whole object has been read.
        return PromoBanner.VisibilityOptions(
            android = android ?: throw Util.missingProperty("android", "android",
                    reader),
            customTargets = customTargets ?: throw Util.missingProperty("customTargets", "customTargets",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoBanner.VisibilityOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        booleanAdapter.toJson(writer, value.android)
        writer.name("customTargets")
        mapOfStringBooleanAdapter.toJson(writer, value.customTargets)
        writer.endObject()
    }
}
