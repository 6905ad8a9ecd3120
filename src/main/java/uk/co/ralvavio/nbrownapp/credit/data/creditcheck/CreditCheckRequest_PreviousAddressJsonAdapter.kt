/*
 * Converts CreditCheckRequest.PreviousAddress to and from a JSON object using Moshi's streaming
 * JsonReader and JsonWriter. When reading, each key is matched against a fixed list of ten names,
 * its value is passed to a String adapter, and the address is built once the object closes. When
 * writing, the same ten keys are emitted in the same order. Postcode is the one field that must be
 * present and non-null on input; the other nine stay null when absent.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.PreviousAddress
import com.squareup.moshi.internal.Util

class CreditCheckRequest_PreviousAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditCheckRequest.PreviousAddress>() {
    /**
     * Order matters here: selectName returns the position of the matched key, so 0 is flatNumber
     * and 9 is country. The when branches in fromJson depend on that mapping, so adding or
     * reordering a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flatNumber", "houseName",
        "houseNumberAndSuffix", "addressLine1", "addressLine2", "addressLine3", "town", "county",
        "postcode", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "flatNumber")

    /**
     * Postcode has its own adapter instance even though its type is also String. Both adapters are
     * obtained from Moshi once, when this adapter is constructed.
     */
    private val postcodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "postcode")

    override fun fromJson(reader: JsonReader): PreviousAddress {
        // Each field starts as null so that a key missing from the JSON is still null after the
        // loop. A repeated key simply overwrites the earlier value.
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumberAndSuffix: String? = null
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
                0 -> flatNumber = stringAdapter.fromJson(reader)
                1 -> houseName = stringAdapter.fromJson(reader)
                2 -> houseNumberAndSuffix = stringAdapter.fromJson(reader)
                3 -> addressLine1 = stringAdapter.fromJson(reader)
                4 -> addressLine2 = stringAdapter.fromJson(reader)
                5 -> addressLine3 = stringAdapter.fromJson(reader)
                6 -> town = stringAdapter.fromJson(reader)
                7 -> county = stringAdapter.fromJson(reader)
                // A JSON null for postcode fails at once with unexpectedNull, which names both the
                // property and the key.
                8 -> postcode = postcodeAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                9 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name. Both
                    // the name and its value are therefore skipped to reach the next entry, so an
                    // object like {"uprn": 5} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Postcode is checked for absence only here: an object with no postcode key throws
        // missingProperty, while the optional fields are passed through as null.
        return PreviousAddress(
            flatNumber = flatNumber,
            houseName = houseName,
            houseNumberAndSuffix = houseNumberAndSuffix,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            town = town,
            county = county,
            postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviousAddress?) {
        // A null value is rejected rather than written. Callers that need to write null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written every time, in the same order as options, whatever their
        // values.
        writer.beginObject()
        writer.name("flatNumber")
        stringAdapter.toJson(writer, value_.flatNumber)
        writer.name("houseName")
        stringAdapter.toJson(writer, value_.houseName)
        writer.name("houseNumberAndSuffix")
        stringAdapter.toJson(writer, value_.houseNumberAndSuffix)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value_.addressLine2)
        writer.name("addressLine3")
        stringAdapter.toJson(writer, value_.addressLine3)
        writer.name("town")
        stringAdapter.toJson(writer, value_.town)
        writer.name("county")
        stringAdapter.toJson(writer, value_.county)
        writer.name("postcode")
        postcodeAdapter.toJson(writer, value_.postcode)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    /**
     * The capacity is the exact label length: 21 characters for the prefix, 34 for the type name
     * and 1 for the closing parenthesis make 56.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest.PreviousAddress")
        append(')')
    }
}
