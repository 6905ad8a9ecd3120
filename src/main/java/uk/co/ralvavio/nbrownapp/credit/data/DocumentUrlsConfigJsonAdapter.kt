/*
 * Reads and writes the six-entry document URL configuration. fromJson walks the object once and
 * sends each known key's value to one shared DocumentUrls adapter, keeping the result in a
 * matching local variable. Unknown keys are skipped. Every entry is required: a JSON null fails
 * immediately, and a missing key fails after the object has been closed. toJson writes all six
 * keys in a fixed order through the same adapter, so the output always has every key.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentUrlsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentUrlsConfig>() {
    /**
     * The positions here give the when indices in fromJson: 0 explanation, 1
     * creditChecksAndYourInformation, 2 howWeMakeCreditDecisions, 3 paperless, 4 agreement, 5
     * pcci. Reordering this list without updating the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("explanation",
        "creditChecksAndYourInformation", "howWeMakeCreditDecisions", "paperless", "agreement",
        "pcci")

    /**
     * One adapter serves all six entries, since they share the DocumentUrls type.
     */
    private val documentUrlsAdapter: JsonAdapter<DocumentUrlsConfig.DocumentUrls> =
        moshi.adapter(DocumentUrlsConfig.DocumentUrls::class.java, emptySet(), "explanation")

    /**
     * 40 is the exact length: 21 + 18 for "DocumentUrlsConfig" + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DocumentUrlsConfig").append(')')
    }

    /**
     * Each local starts null, and null marks a key not yet seen. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): DocumentUrlsConfig {
        var explanation: DocumentUrlsConfig.DocumentUrls? = null
        var creditChecksAndYourInformation: DocumentUrlsConfig.DocumentUrls? = null
        var howWeMakeCreditDecisions: DocumentUrlsConfig.DocumentUrls? = null
        var paperless: DocumentUrlsConfig.DocumentUrls? = null
        var agreement: DocumentUrlsConfig.DocumentUrls? = null
        var pcci: DocumentUrlsConfig.DocumentUrls? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch order does not matter; only the index values from options do.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value; skipping only the value would
                    // leave the reader on the name.
                    reader.skipValue()
                }
                0 -> {
                    explanation = documentUrlsAdapter.fromJson(reader)
                    if (explanation == null) {
                        // The error carries the property name and the reader's current path.
                        throw Util.unexpectedNull("explanation", "explanation", reader)
                    }
                }
                1 -> {
                    creditChecksAndYourInformation = documentUrlsAdapter.fromJson(reader)
                    if (creditChecksAndYourInformation == null) {
                        throw Util.unexpectedNull("creditChecksAndYourInformation",
                            "creditChecksAndYourInformation", reader)
                    }
                }
                2 -> {
                    howWeMakeCreditDecisions = documentUrlsAdapter.fromJson(reader)
                    if (howWeMakeCreditDecisions == null) {
                        throw Util.unexpectedNull("howWeMakeCreditDecisions", "howWeMakeCreditDecisions",
                            reader)
                    }
                }
                3 -> {
                    paperless = documentUrlsAdapter.fromJson(reader)
                    if (paperless == null) {
                        throw Util.unexpectedNull("paperless", "paperless", reader)
                    }
                }
                4 -> {
                    agreement = documentUrlsAdapter.fromJson(reader)
                    if (agreement == null) {
                        throw Util.unexpectedNull("agreement", "agreement", reader)
                    }
                }
                5 -> {
                    pcci = documentUrlsAdapter.fromJson(reader)
                    if (pcci == null) {
                        throw Util.unexpectedNull("pcci", "pcci", reader)
                    }
                }
            }
        }
        // All six are checked only after the closing brace is consumed. The first missing one, in
        // constructor order, is the one reported.
        reader.endObject()
        // Evaluation follows argument order, so if both explanation and pcci are missing, the
        // error names explanation.
        return DocumentUrlsConfig(
            explanation = explanation ?: throw Util.missingProperty("explanation", "explanation",
                reader),
            creditChecksAndYourInformation = creditChecksAndYourInformation ?: throw
                    Util.missingProperty("creditChecksAndYourInformation",
                        "creditChecksAndYourInformation", reader),
            howWeMakeCreditDecisions = howWeMakeCreditDecisions ?: throw
                    Util.missingProperty("howWeMakeCreditDecisions", "howWeMakeCreditDecisions",
                        reader),
            paperless = paperless ?: throw Util.missingProperty("paperless", "paperless", reader),
            agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
            pcci = pcci ?: throw Util.missingProperty("pcci", "pcci", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentUrlsConfig?) {
        if (value == null) {
            // Writing a null config throws instead of emitting JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in constructor order, which matches the options order above.
        writer.beginObject()
        writer.name("explanation")
        documentUrlsAdapter.toJson(writer, value.explanation)
        writer.name("creditChecksAndYourInformation")
        documentUrlsAdapter.toJson(writer, value.creditChecksAndYourInformation)
        writer.name("howWeMakeCreditDecisions")
        documentUrlsAdapter.toJson(writer, value.howWeMakeCreditDecisions)
        writer.name("paperless")
        documentUrlsAdapter.toJson(writer, value.paperless)
        writer.name("agreement")
        documentUrlsAdapter.toJson(writer, value.agreement)
        writer.name("pcci")
        documentUrlsAdapter.toJson(writer, value.pcci)
        writer.endObject()
    }
}
