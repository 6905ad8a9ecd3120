/*
 * Reads and writes AcceptAgreementRequest as a JSON object with three required keys. fromJson
 * collects each value into a nullable local and skips unknown keys. It builds the object only once
 * the JSON object is closed, so the order of keys does not matter. toJson writes the three keys in
 * a fixed order. A null value or an absent key fails with a message that names both the Kotlin
 * property and the JSON key, and these differ for status.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import creditcheck.CreditCheckResult

class AcceptAgreementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptAgreementRequest>() {

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches below match, so reordering this list means renumbering those branches.
     */
    private val options = JsonReader.Options.of("periodInterestRate", "creditCheckStatus", "hasOptedForAutomaticCreditIncreases")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "periodInterestRate")
    private val statusAdapter = moshi.adapter<CreditCheckResult>(CreditCheckResult::class.java, emptySet(), "status")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasOptedForAutomaticCreditIncreases")

    override fun fromJson(reader: JsonReader): AcceptAgreementRequest {
        reader.beginObject()
        var periodInterestRate: String? = null
        var status: CreditCheckResult? = null
        var hasOptedForAutomaticCreditIncreases: Boolean? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. -1 means a key not in options, and both
            // its name and its value are consumed so the reader stays in step.
            when (reader.selectName(options)) {
                0 -> periodInterestRate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("periodInterestRate", "periodInterestRate", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "creditCheckStatus", reader)
                2 -> hasOptedForAutomaticCreditIncreases = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are caught here, after the whole object is read, rather than inside the
        // loop.
        return AcceptAgreementRequest(
            periodInterestRate ?: throw Util.missingProperty("periodInterestRate", "periodInterestRate", reader),
            status ?: throw Util.missingProperty("status", "creditCheckStatus", reader),
            hasOptedForAutomaticCreditIncreases ?: throw Util.missingProperty("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)
        )
    }

    /**
     * Rejects null rather than writing JSON null; callers that need null output wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AcceptAgreementRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periodInterestRate")
        stringAdapter.toJson(writer, value.periodInterestRate)
        writer.name("creditCheckStatus")
        statusAdapter.toJson(writer, value.status)
        writer.name("hasOptedForAutomaticCreditIncreases")
        booleanAdapter.toJson(writer, value.hasOptedForAutomaticCreditIncreases)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(AcceptAgreementRequest)")
    }
}
