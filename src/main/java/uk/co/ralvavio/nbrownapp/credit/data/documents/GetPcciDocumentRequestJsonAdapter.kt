/*
 * Converts GetPcciDocumentRequest to and from JSON. It reads the trading title with a String
 * adapter and the nested credit object with the CreditDetails adapter that Moshi supplies. Both
 * keys are required. Reading accepts them in any order and skips other keys; writing emits
 * tradingTitle and then credit.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPcciDocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPcciDocumentRequest>() {

    /**
     * Index 1 is the JSON key credit, which maps to the creditDetails property.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "tradingTitle",
            "credit",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tradingTitle",
    )
    private val creditDetailsAdapter: JsonAdapter<CreditDetails> = moshi.adapter(
        CreditDetails::class.java,
        emptySet(),
        "creditDetails",
    )

    override fun fromJson(reader: JsonReader): GetPcciDocumentRequest {
        var tradingTitle: String? = null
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
                    // The nested adapter consumes the whole credit object. Any missing or null
                    // field inside it therefore fails within this call, before control returns
                    // here.
                    creditDetails = creditDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDetails", "credit", reader)
                }
            }
        }
        reader.endObject()
        // Both null checks run after the closing brace, so a missing key is reported only once the
        // object has been fully read.
        return GetPcciDocumentRequest(
            tradingTitle = tradingTitle
                ?: throw Util.missingProperty("tradingTitle", "tradingTitle", reader),
            creditDetails = creditDetails
                ?: throw Util.missingProperty("creditDetails", "credit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPcciDocumentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingTitle")
        stringAdapter.toJson(writer, value.tradingTitle)
        writer.name("credit")
        creditDetailsAdapter.toJson(writer, value.creditDetails)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPcciDocumentRequest").append(')')
    }
}
