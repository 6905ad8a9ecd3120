/*
 * Converts CreditCheckRequest to and from a JSON object with the keys timeAtCurrentAddress,
 * previousAddress and cart. Each nested value goes to the adapter that Moshi supplies for its
 * type. fromJson reads keys in any order and skips unknown ones. Only after the object is closed
 * does it check that the two required parts arrived. toJson writes all three keys in a fixed
 * order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCheckRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCheckRequest>() {

    private val options = JsonReader.Options.of("timeAtCurrentAddress", "previousAddress", "cart")
    /**
     * Each nested adapter is looked up once, when this adapter is built, and reused for every
     * call.
     */
    private val timeAtCurrentAddressAdapter = moshi.adapter<CreditCheckRequest.TimeAtCurrentAddress>(CreditCheckRequest.TimeAtCurrentAddress::class.java, emptySet(), "timeAtCurrentAddress")
    private val previousAddressAdapter = moshi.adapter<CreditCheckRequest.PreviousAddress>(CreditCheckRequest.PreviousAddress::class.java, emptySet(), "previousAddress")
    private val cartAdapter = moshi.adapter<CreditCheckRequest.Cart>(CreditCheckRequest.Cart::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): CreditCheckRequest {
        reader.beginObject()

        var timeAtCurrentAddress: CreditCheckRequest.TimeAtCurrentAddress? = null
        var previousAddress: CreditCheckRequest.PreviousAddress? = null
        var cart: CreditCheckRequest.Cart? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timeAtCurrentAddress = timeAtCurrentAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeAtCurrentAddress", "timeAtCurrentAddress", reader)
                // There is no null check here because previousAddress is optional, so an explicit
                // JSON null and an absent key both leave it null.
                1 -> previousAddress = previousAddressAdapter.fromJson(reader)
                2 -> cart = cartAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cart", "cart", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required parts still missing after the loop throw here, naming both the Kotlin property
        // and the JSON key.
        return CreditCheckRequest(
            timeAtCurrentAddress ?: throw Util.missingProperty("timeAtCurrentAddress", "timeAtCurrentAddress", reader),
            previousAddress,
            cart ?: throw Util.missingProperty("cart", "cart", reader)
        )
    }

    /**
     * Throws on a null request instead of writing JSON null; wrap with nullSafe for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: CreditCheckRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeAtCurrentAddress")
        timeAtCurrentAddressAdapter.toJson(writer, value.timeAtCurrentAddress)
        writer.name("previousAddress")
        previousAddressAdapter.toJson(writer, value.previousAddress)
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CreditCheckRequest)")
    }
}
