/*
 * Moshi adapter that converts SearchConfig to and from JSON. fromJson walks the object once,
 * matching each key against a fixed option table and storing its value in a nullable local. Only
 * after the object is closed does it build SearchConfig, throwing if any field was null or absent.
 * toJson writes the five keys back in table order through the same shared String and Int adapters.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchConfigJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<SearchConfig>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order; reordering the names without renumbering the branches would put values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current-full-url", "base-site",
        "categoryPrefix", "searchPrefix", "selected-products-per-page")
    /**
     * Shared by all four String fields, none of which carries a qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "currentFullUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "selectedProductsPerPage")

    /**
     * Keys may arrive in any order. Unknown keys are skipped, and a repeated key overwrites the
     * earlier value because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): SearchConfig {
        var currentFullUrl: String? = null
        var baseSite: String? = null
        var categoryPrefix: String? = null
        var searchPrefix: String? = null
        var selectedProductsPerPage: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once, and the error names both the Kotlin
                // property and the JSON key.
                0 -> currentFullUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentFullUrl", "current-full-url", reader)
                1 -> baseSite = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseSite", "base-site", reader)
                2 -> categoryPrefix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryPrefix", "categoryPrefix", reader)
                3 -> searchPrefix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchPrefix", "searchPrefix", reader)
                // The same Int adapter is used when writing, so selected-products-per-page
                // round-trips as a JSON number.
                4 -> selectedProductsPerPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedProductsPerPage", "selected-products-per-page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName has to run
                    // first; skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below, so a missing field is reported only after
        // every key has been read.
        reader.endObject()
        // Each required field absent from the object throws missingProperty; for example, JSON
        // without base-site fails here even if every other key is valid.
        return SearchConfig(
            currentFullUrl = currentFullUrl ?: throw Util.missingProperty("currentFullUrl",
                "current-full-url", reader),
            baseSite = baseSite ?: throw Util.missingProperty("baseSite", "base-site", reader),
            categoryPrefix = categoryPrefix ?: throw Util.missingProperty("categoryPrefix",
                "categoryPrefix", reader),
            searchPrefix = searchPrefix ?: throw Util.missingProperty("searchPrefix",
                "searchPrefix", reader),
            selectedProductsPerPage = selectedProductsPerPage ?:
                throw Util.missingProperty("selectedProductsPerPage", "selected-products-per-page",
                    reader)
        )
    }

    /**
     * Every field is non-null, so the output always holds all five keys, in the same order as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value_: SearchConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current-full-url")
        stringAdapter.toJson(writer, value_.currentFullUrl)
        writer.name("base-site")
        stringAdapter.toJson(writer, value_.baseSite)
        writer.name("categoryPrefix")
        stringAdapter.toJson(writer, value_.categoryPrefix)
        writer.name("searchPrefix")
        stringAdapter.toJson(writer, value_.searchPrefix)
        writer.name("selected-products-per-page")
        intAdapter.toJson(writer, value_.selectedProductsPerPage)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 12 for SearchConfig and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SearchConfig").append(')') }
}
