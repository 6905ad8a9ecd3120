/*
 * Moshi adapter converting GetCustomerAddressesResponse to and from JSON. fromJson maps each key
 * to an index through options and reads the value with a per-type adapter obtained once from Moshi
 * at construction. It builds the response after the object closes. toJson writes all five keys in
 * a fixed order. Unlike AddCustomerAddressRequestJsonAdapter, this adapter enforces only
 * addressDetails, so the other four fields let nulls through.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

class GetCustomerAddressesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCustomerAddressesResponse>() {
    /**
     * Position in this list is the index selectName returns below, from addressId at 0 to
     * addressDetails at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId",
        "addressLabel",
        "addressFormat",
        "recipient",
        "addressDetails"
    )

    /**
     * One String adapter serves addressId, addressLabel and recipient.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressId")

    private val addressFormatAdapter: JsonAdapter<DeliveryRegion> = moshi.adapter(
        DeliveryRegion::class.java,
        emptySet(),
        "addressFormat"
    )

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> = moshi.adapter(
        AddressDetails::class.java,
        emptySet(),
        "addressDetails"
    )

    override fun fromJson(reader: JsonReader): GetCustomerAddressesResponse {
        var addressId: String? = null
        var addressLabel: String? = null
        var addressFormat: DeliveryRegion? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null simply stores null, and a later duplicate key replaces an
                // earlier value.
                0 -> addressId = this.stringAdapter.fromJson(reader)
                1 -> addressLabel = this.stringAdapter.fromJson(reader)
                2 -> addressFormat = this.addressFormatAdapter.fromJson(reader)
                3 -> recipient = this.stringAdapter.fromJson(reader)
                // addressDetails alone rejects an explicit null.
                4 -> addressDetails = this.addressDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressDetails", "addressDetails", reader)
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object never contained addressDetails, missingProperty throws; for example, an
        // object with only addressId fails, while one with only addressDetails succeeds with four
        // nulls.
        return GetCustomerAddressesResponse(
            addressId = addressId,
            addressLabel = addressLabel,
            addressFormat = addressFormat,
            recipient = recipient,
            addressDetails = addressDetails ?: throw Util.missingProperty("addressDetails", "addressDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCustomerAddressesResponse?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        this.stringAdapter.toJson(writer, value_.addressId)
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

    override fun toString(): String = StringBuilder(50)
        .append("GeneratedJsonAdapter(GetCustomerAddressesResponse)")
        .toString()
}
