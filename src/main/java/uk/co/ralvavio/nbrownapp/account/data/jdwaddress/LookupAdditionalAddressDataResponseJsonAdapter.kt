/*
 * Converts LookupAdditionalAddressDataResponse to and from a JSON object whose keys match its
 * property names. Every property is nullable and has no default, so fromJson does not fail on a
 * missing or null key. It just leaves that value null and calls the primary constructor. toJson
 * writes all five keys in declaration order.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LookupAdditionalAddressDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LookupAdditionalAddressDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("county",
        "countryName", "countryIso", "pafCountryCode", "isPAFMatched")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "county")

    /**
     * The boxed Boolean type lets isPAFMatched be read as null as well as true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPAFMatched")

    override fun toString(): String =
            buildString (57) {
                append("GeneratedJsonAdapter(").append("LookupAdditionalAddressDataResponse")
                    .append(')') }

    override fun fromJson(reader: JsonReader): LookupAdditionalAddressDataResponse {
        var county: String? = null
        var countryName: String? = null
        var countryIso: String? = null
        var pafCountryCode: String? = null
        var isPAFMatched: Boolean? = null
        reader.beginObject()

        // Index -1 means a key outside options, which is skipped; a key seen twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                0 -> county = nullableStringAdapter.fromJson(reader)
                1 -> countryName = nullableStringAdapter.fromJson(reader)
                2 -> countryIso = nullableStringAdapter.fromJson(reader)
                3 -> pafCountryCode = nullableStringAdapter.fromJson(reader)
                4 -> isPAFMatched = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LookupAdditionalAddressDataResponse(
            county = county,
            countryName = countryName,
            countryIso = countryIso,
            pafCountryCode = pafCountryCode,
            isPAFMatched = isPAFMatched
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LookupAdditionalAddressDataResponse?
    ) {
        // Only a null object is rejected; null properties are handed on to the field adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.name("countryIso")
        nullableStringAdapter.toJson(writer, value_.countryIso)
        writer.name("pafCountryCode")
        nullableStringAdapter.toJson(writer, value_.pafCountryCode)
        writer.name("isPAFMatched")
        // Whether null values appear in the output depends on the writer's serializeNulls setting.
        booleanAdapter.toJson(writer, value_.isPAFMatched)
        writer.endObject()
    }
}
