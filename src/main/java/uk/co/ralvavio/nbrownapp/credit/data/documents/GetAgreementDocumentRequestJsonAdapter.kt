/*
 * Reads and writes GetAgreementDocumentRequest as a JSON object by handing each field to its own
 * adapter: one for strings, one for the nested address and one for CreditDetails. All three
 * adapters come from the Moshi instance given at construction. fromJson collects the four values
 * in any key order and builds the object after the closing brace; toJson writes the keys in a
 * fixed order. Every field is required, so an explicit null or a missing key throws.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAgreementDocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAgreementDocumentRequest>() {

    /**
     * Positions 0 to 3 match the when branches in fromJson. The last entry is the JSON key credit,
     * not the property name creditDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "tradingTitle",
            "customerName",
            "customerAddress",
            "credit",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tradingTitle",
    )
    /**
     * Moshi resolves this to the adapter it holds for Address. That adapter reads or writes the
     * whole nested object on the same reader or writer.
     */
    private val addressAdapter: JsonAdapter<GetAgreementDocumentRequest.Address> = moshi.adapter(
        GetAgreementDocumentRequest.Address::class.java,
        emptySet(),
        "customerAddress",
    )
    private val creditDetailsAdapter: JsonAdapter<CreditDetails> = moshi.adapter(
        CreditDetails::class.java,
        emptySet(),
        "creditDetails",
    )

    override fun fromJson(reader: JsonReader): GetAgreementDocumentRequest {
        var tradingTitle: String? = null
        var customerName: String? = null
        var customerAddress: GetAgreementDocumentRequest.Address? = null
        var creditDetails: CreditDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tradingTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradingTitle", "tradingTitle", reader)
                }
                1 -> {
                    customerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerName", "customerName", reader)
                }
                2 -> {
                    customerAddress = addressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerAddress", "customerAddress", reader)
                }
                3 -> {
                    // The error names both the property creditDetails and the JSON key credit, so
                    // the message points at the key actually seen in the input.
                    creditDetails = creditDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDetails", "credit", reader)
                }
            }
        }
        reader.endObject()
        // Absent fields are detected only here, once the object has been fully read. The checks
        // run in argument order: for example, an input holding only tradingTitle and customerName
        // fails on customerAddress before credit is checked.
        return GetAgreementDocumentRequest(
            tradingTitle = tradingTitle
                ?: throw Util.missingProperty("tradingTitle", "tradingTitle", reader),
            customerName = customerName
                ?: throw Util.missingProperty("customerName", "customerName", reader),
            customerAddress = customerAddress
                ?: throw Util.missingProperty("customerAddress", "customerAddress", reader),
            creditDetails = creditDetails ?: throw Util.missingProperty("creditDetails", "credit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetAgreementDocumentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingTitle")
        stringAdapter.toJson(writer, value.tradingTitle)
        writer.name("customerName")
        stringAdapter.toJson(writer, value.customerName)
        writer.name("customerAddress")
        addressAdapter.toJson(writer, value.customerAddress)
        writer.name("credit")
        creditDetailsAdapter.toJson(writer, value.creditDetails)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the text: 21 for the prefix with its opening parenthesis, 27 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetAgreementDocumentRequest").append(')')
    }
}
