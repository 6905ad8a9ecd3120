/*
 * Maps CreditCheckResponse to and from JSON, translating between its Kotlin property names and the
 * JSON key names, so accountRef is carried as customerAccountId and status as creditCheckStatus.
 * fromJson walks the object once. It decodes six string fields with one shared String adapter and
 * the status with an adapter for CreditCheckResult, then builds the response. All seven fields are
 * required: a null value or an absent key throws through Moshi's Util helpers. toJson writes all
 * seven keys back under their JSON names.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import creditcheck.CreditCheckResult
import com.squareup.moshi.internal.Util

class CreditCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCheckResponse>() {
    /**
     * Positions here drive the when in fromJson: 0 is customerAccountId, 2 is creditCheckStatus
     * and 6 is variableApr. Adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerAccountId",
        "creditLimit", "creditCheckStatus", "costOfCredit", "periodInterestRate",
        "annualInterestRate", "variableApr")

    /**
     * Shared by all six String properties, even though it is requested under the name accountRef.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accountRef")

    /**
     * Status is decoded by whichever adapter Moshi supplies for CreditCheckResult.
     */
    private val statusAdapter: JsonAdapter<CreditCheckResult> = moshi.adapter<CreditCheckResult>(
        CreditCheckResult::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CreditCheckResponse {
        // Locals start as null. Because a JSON null is rejected as soon as it is read, a null
        // after the loop means the key never arrived.
        var accountRef: String? = null
        var creditLimit: String? = null
        var status: CreditCheckResult? = null
        var costOfCredit: String? = null
        var periodInterestRate: String? = null
        var annualInterestRate: String? = null
        var variableApr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property name first and the JSON key second, so
                // an error for a null customerAccountId names both accountRef and
                // customerAccountId.
                0 -> accountRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountRef",
                        "customerAccountId", reader
                    )
                1 -> creditLimit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditLimit",
                        "creditLimit", reader
                    )
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "creditCheckStatus", reader
                    )
                3 -> costOfCredit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costOfCredit",
                        "costOfCredit", reader
                    )
                4 -> periodInterestRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "periodInterestRate", "periodInterestRate", reader
                    )
                5 -> annualInterestRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "annualInterestRate", "annualInterestRate", reader
                    )
                6 -> variableApr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variableApr",
                        "variableApr", reader
                    )
                -1 -> {
                    // For a key not in options, selectName leaves the name unread, so the name is
                    // skipped along with its value. An extra key such as "offerCode" therefore
                    // does not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in the order the arguments are written, so a body missing both
        // creditLimit and variableApr reports only creditLimit.
        return CreditCheckResponse(
            accountRef = accountRef ?: throw Util.missingProperty("accountRef", "customerAccountId",
            reader),
            creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit",
            reader),
            status = status ?: throw Util.missingProperty("status", "creditCheckStatus", reader),
            costOfCredit = costOfCredit ?: throw Util.missingProperty("costOfCredit",
            "costOfCredit", reader),
            periodInterestRate = periodInterestRate ?: throw Util.missingProperty(
                "periodInterestRate", "periodInterestRate", reader
            ),
            annualInterestRate = annualInterestRate ?: throw Util.missingProperty("annualInterestRate",
            "annualInterestRate", reader),
            variableApr = variableApr ?: throw Util.missingProperty("variableApr", "variableApr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCheckResponse?) {
        // Writing a null response is refused; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names rather than the property names, which lets
        // fromJson read the output back.
        writer.name("customerAccountId")
        stringAdapter.toJson(writer, value_.accountRef)
        writer.name("creditLimit")
        stringAdapter.toJson(writer, value_.creditLimit)
        writer.name("creditCheckStatus")
        statusAdapter.toJson(writer, value_.status)
        writer.name("costOfCredit")
        stringAdapter.toJson(writer, value_.costOfCredit)
        writer.name("periodInterestRate")
        stringAdapter.toJson(writer, value_.periodInterestRate)
        writer.name("annualInterestRate")
        stringAdapter.toJson(writer, value_.annualInterestRate)
        writer.name("variableApr")
        stringAdapter.toJson(writer, value_.variableApr)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 19 for CreditCheckResponse and 1 closing parenthesis give the
     * capacity of 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CreditCheckResponse").append(')')
    }
}
