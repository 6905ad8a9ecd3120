/*
 * Reads and writes the nested address object of GetAgreementDocumentRequest. Of its ten keys,
 * three (addressLine1, town and postcode) must be present and non-null. The other seven accept
 * null or may be left out, in which case they stay null. Both adapter fields hold the String
 * adapter from Moshi and differ only in whether the code treats a null result as an error.
 * fromJson tolerates any key order and unknown keys, while toJson always writes all ten keys in
 * declaration order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAgreementDocumentRequest_AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAgreementDocumentRequest.Address>() {

    /**
     * The index of each name is the selectName result the when branches use, running from 0 for
     * flatId up to 9 for country.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "flatId",
            "houseNo",
            "houseName",
            "addressLine1",
            "addressLine2",
            "addressLine3",
            "town",
            "county",
            "postcode",
            "country",
        )
    /**
     * Used for the seven optional parts. A null it returns is stored as it is.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "flatId",
    )
    /**
     * Used for addressLine1, town and postcode, whose null results the code rejects.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "addressLine1",
    )

    override fun fromJson(reader: JsonReader): GetAgreementDocumentRequest.Address {
        var flatId: String? = null
        var houseNo: String? = null
        var houseName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var town: String? = null
        var county: String? = null
        var postcode: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is kept. A later duplicate key overwrites an earlier value
                    // even with null, so flatId "2" followed by flatId null ends as null.
                    flatId = optionalStringAdapter.fromJson(reader)
                }
                1 -> {
                    houseNo = optionalStringAdapter.fromJson(reader)
                }
                2 -> {
                    houseName = optionalStringAdapter.fromJson(reader)
                }
                3 -> {
                    // An explicit null for a required part throws at once, while the key is still
                    // being read.
                    addressLine1 = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                }
                4 -> {
                    addressLine2 = optionalStringAdapter.fromJson(reader)
                }
                5 -> {
                    addressLine3 = optionalStringAdapter.fromJson(reader)
                }
                6 -> {
                    town = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("town", "town", reader)
                }
                7 -> {
                    county = optionalStringAdapter.fromJson(reader)
                }
                8 -> {
                    postcode = requiredStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                }
                9 -> {
                    country = optionalStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Optional parts pass through unchanged. A required part that is still null means its key
        // never appeared; the checks run in argument order, so an object missing both town and
        // postcode reports town.
        return GetAgreementDocumentRequest.Address(
            flatId = flatId,
            houseNo = houseNo,
            houseName = houseName,
            addressLine1 = addressLine1
                ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            town = town
                ?: throw Util.missingProperty("town", "town", reader),
            county = county,
            postcode = postcode
                ?: throw Util.missingProperty("postcode", "postcode", reader),
            country = country,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetAgreementDocumentRequest.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flatId")
        // A null optional value goes through the writer's null handling. Whether the key then
        // appears in the output depends on that writer's serializeNulls setting.
        optionalStringAdapter.toJson(writer, value.flatId)
        writer.name("houseNo")
        optionalStringAdapter.toJson(writer, value.houseNo)
        writer.name("houseName")
        optionalStringAdapter.toJson(writer, value.houseName)
        writer.name("addressLine1")
        requiredStringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        optionalStringAdapter.toJson(writer, value.addressLine2)
        writer.name("addressLine3")
        optionalStringAdapter.toJson(writer, value.addressLine3)
        writer.name("town")
        requiredStringAdapter.toJson(writer, value.town)
        writer.name("county")
        optionalStringAdapter.toJson(writer, value.county)
        writer.name("postcode")
        requiredStringAdapter.toJson(writer, value.postcode)
        writer.name("country")
        optionalStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * 57 is the exact length: 21 for the prefix with its opening parenthesis, 35 for the qualified
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetAgreementDocumentRequest.Address")
            .append(')')
    }
}
