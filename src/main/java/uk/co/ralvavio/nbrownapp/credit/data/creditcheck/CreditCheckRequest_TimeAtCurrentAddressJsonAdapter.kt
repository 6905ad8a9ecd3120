/*
 * Reads and writes CreditCheckRequest.TimeAtCurrentAddress as a JSON object with two integer keys,
 * years and months, both required. fromJson accepts them in any order and skips any other keys. It
 * fails if either value is null or missing, and toJson writes both back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.TimeAtCurrentAddress
import com.squareup.moshi.internal.Util

class CreditCheckRequest_TimeAtCurrentAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditCheckRequest.TimeAtCurrentAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("years", "months")

    /**
     * One Int adapter is shared by both fields, although it is requested under the name years.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "years")

    override fun fromJson(reader: JsonReader): TimeAtCurrentAddress {
        var years: Int? = null
        var months: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either value throws unexpectedNull straight away. After the
                // loop, therefore, a null local can only mean that the key never appeared.
                0 -> years = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("years", "years", reader)
                1 -> months = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("months", "months", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time: given {"months": 4}, the years check throws
        // missingProperty before months is examined.
        return TimeAtCurrentAddress(
            years = years ?: throw Util.missingProperty("years", "years", reader),
            months = months ?: throw Util.missingProperty("months", "months", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeAtCurrentAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("years")
        intAdapter.toJson(writer, value_.years)
        writer.name("months")
        intAdapter.toJson(writer, value_.months)
        writer.endObject()
    }

    /**
     * 21 characters for the prefix, 39 for CreditCheckRequest.TimeAtCurrentAddress and 1 for the
     * parenthesis give the capacity of 61.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest.TimeAtCurrentAddress")
        append(')')
    }
}
