/*
 * Converts CreditDetails to and from a JSON object with the keys creditLimit, annualInterestRate
 * and variableApr. Reading walks the object and stores each value in a local nullable variable. It
 * builds the instance only after the closing brace, so keys may arrive in any order. Writing emits
 * the three keys in a fixed order through one shared String adapter. All three values are required
 * in both directions.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditDetails>() {

    /**
     * The position of each name is the value selectName returns and the when branches below match
     * on: 0 for creditLimit, 1 for annualInterestRate and 2 for variableApr.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "creditLimit",
            "annualInterestRate",
            "variableApr",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "creditLimit",
    )

    override fun fromJson(reader: JsonReader): CreditDetails {
        var creditLimit: String? = null
        var annualInterestRate: String? = null
        var variableApr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so the name
                    // and then its value are both skipped. Extra keys are therefore ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once. A repeated key simply overwrites
                    // the value read earlier.
                    creditLimit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditLimit", "creditLimit", reader)
                }
                1 -> {
                    annualInterestRate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("annualInterestRate", "annualInterestRate", reader)
                }
                2 -> {
                    variableApr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variableApr", "variableApr", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here, after the whole
        // object has been consumed. The checks run in argument order, so an empty object reports
        // creditLimit.
        return CreditDetails(
            creditLimit = creditLimit
                ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
            annualInterestRate = annualInterestRate
                ?: throw Util.missingProperty("annualInterestRate", "annualInterestRate", reader),
            variableApr = variableApr
                ?: throw Util.missingProperty("variableApr", "variableApr", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditDetails?) {
        // This adapter cannot write a null value. Callers that must emit null have to wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditLimit")
        stringAdapter.toJson(writer, value.creditLimit)
        writer.name("annualInterestRate")
        stringAdapter.toJson(writer, value.annualInterestRate)
        writer.name("variableApr")
        stringAdapter.toJson(writer, value.variableApr)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the built text: 21 for the prefix with its opening parenthesis, 13
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CreditDetails").append(')')
    }
}
