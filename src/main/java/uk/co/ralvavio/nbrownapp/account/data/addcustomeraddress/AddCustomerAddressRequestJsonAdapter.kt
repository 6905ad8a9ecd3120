/*
 * Converts AddCustomerAddressRequest to and from a JSON object with Moshi. fromJson walks the
 * object key by key. It matches each name against options and hands the value to a per-type
 * adapter. It builds the request only after every field has been seen. toJson writes the four keys
 * in a fixed order. The delegate adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package uk.co.ralvavio.nbrownapp.account.data.addcustomeraddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

class AddCustomerAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCustomerAddressRequest>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson: addressLabel is 0 and
     * addressDetails is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLabel", "addressFormat", "recipient", "addressDetails")

    /**
     * Shared by addressLabel and recipient, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressLabel")

    private val addressFormatAdapter: JsonAdapter<DeliveryRegion> = moshi.adapter(DeliveryRegion::class.java, emptySet(), "addressFormat")

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> = moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun fromJson(reader: JsonReader): AddCustomerAddressRequest {
        var addressLabel: String? = null
        var addressFormat: DeliveryRegion? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for any of the four fields fails here rather than being
                // treated as absent.
                0 -> addressLabel =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabel", "addressLabel", reader)
                1 -> addressFormat =
                    this.addressFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressFormat", "addressFormat", reader)
                2 -> recipient =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                3 -> addressDetails =
                    this.addressDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressDetails", "addressDetails", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so missingProperty throws; for example, an
        // object lacking recipient fails even if the other three fields are valid.
        return AddCustomerAddressRequest(
            addressLabel = addressLabel ?: throw Util.missingProperty("addressLabel", "addressLabel", reader),
            addressFormat = addressFormat ?: throw Util.missingProperty("addressFormat", "addressFormat", reader),
            recipient = recipient ?: throw Util.missingProperty("recipient", "recipient", reader),
            addressDetails = addressDetails ?: throw Util.missingProperty("addressDetails", "addressDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCustomerAddressRequest?) {
        // Null is rejected, so callers needing null output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLabel")
        this.stringAdapter.toJson(writer, value_.addressLabel)
        writer.name("addressFormat")
        this.addressFormatAdapter.toJson(writer, value_.addressFormat)
        writer.name("recipient")
        this.stringAdapter.toJson(writer, value_.recipient)
        writer.name("addressDetails")
        this.addressDetailsAdapter.toJson(writer, value_.addressDetails)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(AddCustomerAddressRequest)")
        .toString()
}
