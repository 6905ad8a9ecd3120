/*
 * Converts UpdateCustomerAddressRequest to and from JSON, with the nested DeliveryRegion and
 * AddressDetails values handled by adapters fetched from the same Moshi instance. fromJson
 * collects the five keys, in any order, into nullable locals. It builds the request only after the
 * object is closed, and every key is required. toJson writes the keys in declaration order.
 */
package uk.co.ralvavio.nbrownapp.account.data.updatecustomeraddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

class UpdateCustomerAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCustomerAddressRequest>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressId",
        "addressLabel", "addressFormat", "recipient", "addressDetails")

    /**
     * One String adapter serves addressId, addressLabel and recipient.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    private val addressFormatAdapter: JsonAdapter<DeliveryRegion> =
        moshi.adapter(DeliveryRegion::class.java, emptySet(), "addressFormat")

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> =
        moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun toString(): String =
            buildString (50) {
                append("GeneratedJsonAdapter(").append("UpdateCustomerAddressRequest")
                    .append(')') }

    override fun fromJson(reader: JsonReader): UpdateCustomerAddressRequest {
        var addressId: String? = null
        var addressLabel: String? = null
        var addressFormat: DeliveryRegion? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Unrecognised keys come back as -1 and are skipped along with their values; a
            // repeated key overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws unexpectedNull at once, naming the
                // field and the reader's path.
                0 -> addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId", "addressId", reader)
                1 -> addressLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabel", "addressLabel", reader)
                2 -> addressFormat =
                        addressFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressFormat", "addressFormat", reader)
                3 -> recipient =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                4 -> addressDetails =
                        addressDetailsAdapter.fromJson(reader) ?: throw  Util.unexpectedNull("addressDetails", "addressDetails", reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws missingProperty. Checks run in
        // argument order, so when both addressId and recipient are absent the error names
        // addressId.
        return UpdateCustomerAddressRequest(addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader), addressLabel = addressLabel ?:
                throw Util.missingProperty("addressLabel", "addressLabel", reader), addressFormat =
                addressFormat ?: throw Util.missingProperty("addressFormat", "addressFormat", reader), recipient = recipient ?:
                throw Util.missingProperty("recipient", "recipient", reader), addressDetails =
                addressDetails ?: throw Util.missingProperty("addressDetails", "addressDetails", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateCustomerAddressRequest?
    ) {
        // Only the object itself is checked. Its properties are non-null by type, so each one is
        // written directly.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value_.addressId)
        writer.name("addressLabel")
        stringAdapter.toJson(writer, value_.addressLabel)
        writer.name("addressFormat")
        addressFormatAdapter.toJson(writer, value_.addressFormat)
        writer.name("recipient")
        stringAdapter.toJson(writer, value_.recipient)
        writer.name("addressDetails")
        addressDetailsAdapter.toJson(writer, value_.addressDetails)
        writer.endObject()
    }
}
