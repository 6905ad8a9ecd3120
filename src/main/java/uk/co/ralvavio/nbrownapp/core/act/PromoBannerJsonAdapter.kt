/*
 * Converts PromoBanner to and from a JSON object with eleven keys, some of which differ from the
 * Kotlin names: "text" fills offerTitle and "categories" fills category. Field adapters are looked
 * up from Moshi once, when this adapter is built, and are shared by fields of the same type.
 * fromJson collects values into nullable locals as keys arrive in any order, then constructs the
 * banner after the object ends, failing on any missing or null required field. toJson writes all
 * eleven keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class PromoBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBanner>() {
    /**
     * The order of these names sets the selectName indexes used in fromJson, from 0 for offerTerms
     * to 10 for visibilityOptions; reordering or inserting a name means renumbering every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "offerTerms",
            "text",
            "offerCode",
            "startDate",
            "endDate",
            "altText",
            "showInBag",
            "showInPlp",
            "priority",
            "categories",
            "visibilityOptions",
        )

    /**
     * One String adapter is shared by the five string fields; the name argument is only a label
     * for lookup errors, not the key it reads.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "offerTerms",
        )

    /**
     * Moshi has no built-in LocalDateTime adapter, so the Moshi passed in must have one
     * registered. The lookup runs while this field initializes, so a missing adapter fails at
     * construction rather than during parsing. startDate and endDate both use it, so their text
     * format is whatever that adapter expects.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter<LocalDateTime>(
            LocalDateTime::class.java,
            emptySet(),
            "startDate",
        )

    /**
     * Shared by showInBag and showInPlp.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "showInBag",
        )

    /**
     * The element type is built with Types.newParameterizedType so the List<String> adapter is
     * found; unlike the others, its result is not null-checked in fromJson.
     */
    private val categoriesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "category",
        )

    /**
     * The nested object carrying the android flag and the customTargets map is read by its own
     * adapter.
     */
    private val visibilityOptionsAdapter: JsonAdapter<PromoBanner.VisibilityOptions> =
        moshi.adapter<PromoBanner.VisibilityOptions>(
            PromoBanner.VisibilityOptions::class.java,
            emptySet(),
            "visibilityOptions",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PromoBanner)"

    /**
     * Each local stays null until its key is seen, and a key repeated in the input overwrites the
     * earlier value. Nulls inside the object are rejected as they are read, while absent keys are
     * caught only at the end.
     */
    override fun fromJson(reader: JsonReader): PromoBanner {
        var offerTerms: String? = null
        var offerTitle: String? = null
        var offerCode: String? = null
        var startDate: LocalDateTime? = null
        var endDate: LocalDateTime? = null
        var altText: String? = null
        var showInBag: Boolean? = null
        var showInPlp: Boolean? = null
        var priority: String? = null
        var categories: List<String>? = null
        var visibilityOptions: PromoBanner.VisibilityOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    offerTerms =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "offerTerms",
                                "offerTerms",
                                reader,
                            )
                // The JSON key "text" lands in offerTitle, and the error reports both names.
                1 ->
                    offerTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "offerTitle",
                                "text",
                                reader,
                            )
                2 ->
                    offerCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "offerCode",
                                "offerCode",
                                reader,
                            )
                // The two dates are parsed independently; their order relative to each other is
                // not compared here.
                3 ->
                    startDate =
                        localDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startDate",
                                "startDate",
                                reader,
                            )
                4 ->
                    endDate =
                        localDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "endDate",
                                "endDate",
                                reader,
                            )
                5 ->
                    altText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "altText",
                                "altText",
                                reader,
                            )
                // showInBag and showInPlp both go through booleanAdapter, so each must be a JSON
                // true or false.
                6 ->
                    showInBag =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "showInBag",
                                "showInBag",
                                reader,
                            )
                7 ->
                    showInPlp =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "showInPlp",
                                "showInPlp",
                                reader,
                            )
                8 ->
                    priority =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "priority",
                                "priority",
                                reader,
                            )
                // categories is the one optional field: an explicit null or a missing key both
                // leave the local null, and that null passes straight into category. For example,
                // {"categories": ["dresses"]} yields a one-element list, and omitting the key
                // yields null.
                9 ->
                    categories = categoriesAdapter.fromJson(reader)
                // A null visibilityOptions throws immediately, as the other required fields do.
                10 ->
                    visibilityOptions =
                        visibilityOptionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "visibilityOptions",
                                "visibilityOptions",
                                reader,
                            )
                -1 -> {
                    // Unrecognized keys are skipped together with their whole values, so extra
                    // fields in the feed don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building ensures every key has been seen, so a null local now
        // means the key was absent; that case throws missingProperty naming the property and its
        // JSON key.
        reader.endObject()
        return PromoBanner(
            offerTerms =
                offerTerms
                    ?: throw Util.missingProperty(
                        "offerTerms",
                        "offerTerms",
                        reader,
                    ),
            offerTitle =
                offerTitle
                    ?: throw Util.missingProperty(
                        "offerTitle",
                        "text",
                        reader,
                    ),
            offerCode =
                offerCode
                    ?: throw Util.missingProperty(
                        "offerCode",
                        "offerCode",
                        reader,
                    ),
            startDate =
                startDate
                    ?: throw Util.missingProperty(
                        "startDate",
                        "startDate",
                        reader,
                    ),
            endDate =
                endDate
                    ?: throw Util.missingProperty(
                        "endDate",
                        "endDate",
                        reader,
                    ),
            altText =
                altText
                    ?: throw Util.missingProperty(
                        "altText",
                        "altText",
                        reader,
                    ),
            showInBag =
                showInBag
                    ?: throw Util.missingProperty(
                        "showInBag",
                        "showInBag",
                        reader,
                    ),
            showInPlp =
                showInPlp
                    ?: throw Util.missingProperty(
                        "showInPlp",
                        "showInPlp",
                        reader,
                    ),
            priority =
                priority
                    ?: throw Util.missingProperty(
                        "priority",
                        "priority",
                        reader,
                    ),
            category = categories,
            visibilityOptions =
                visibilityOptions
                    ?: throw Util.missingProperty(
                        "visibilityOptions",
                        "visibilityOptions",
                        reader,
                    ),
        )
    }

    /**
     * Writes every field under its JSON key; a null banner is refused and has to be wrapped with
     * nullSafe() to be written.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PromoBanner?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerTerms")
        stringAdapter.toJson(writer, value_.offerTerms)
        writer.name("text")
        stringAdapter.toJson(writer, value_.offerTitle)
        writer.name("offerCode")
        stringAdapter.toJson(writer, value_.offerCode)
        writer.name("startDate")
        localDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        localDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("altText")
        stringAdapter.toJson(writer, value_.altText)
        writer.name("showInBag")
        booleanAdapter.toJson(writer, value_.showInBag)
        writer.name("showInPlp")
        booleanAdapter.toJson(writer, value_.showInPlp)
        writer.name("priority")
        stringAdapter.toJson(writer, value_.priority)
        // category is handed to categoriesAdapter as it stands, null included.
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.category)
        writer.name("visibilityOptions")
        visibilityOptionsAdapter.toJson(writer, value_.visibilityOptions)
        writer.endObject()
    }
}
