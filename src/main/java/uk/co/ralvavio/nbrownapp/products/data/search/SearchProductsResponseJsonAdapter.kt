/*
 * Moshi adapter that converts SearchProductsResponse to and from JSON. fromJson reads each key of
 * the object into a nullable local, using one adapter per field type. After closing the object it
 * passes the locals to the constructor, throwing for any required field that was null or absent.
 * toJson writes all seven keys back under their JSON names, so the renamed fields pageCount,
 * facets and keywordRedirectUrl round-trip. The list adapters for products, sort options and
 * filter groups are all obtained from the Moshi instance passed to the constructor.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchProductsResponseJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<SearchProductsResponse>() {
    /**
     * selectName returns indexes 0 to 6 in this order, and the when in fromJson relies on it;
     * adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "pageUrl",
        "currentPage", "pageCount", "sortOptions", "facets", "keywordRedirectUrl")
    /**
     * Types.newParameterizedType builds the List<Product> type at runtime, because a class literal
     * alone cannot carry the element type argument.
     */
    private val productsAdapter: JsonAdapter<List<SearchProductsResponse.Product>> =
        moshi.adapter<List<SearchProductsResponse.Product>>(Types.newParameterizedType(List::class.java,
            SearchProductsResponse.Product::class.java), emptySet(), "products")
    /**
     * Used only for pageUrl; redirectUrl has its own adapter declared with a nullable type.
     */
    private val pageUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pageUrl")
    /**
     * One Int adapter reads and writes both currentPage and pageCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "currentPage")
    private val sortOptionsAdapter: JsonAdapter<List<SearchProductsResponse.SortOption>> =
        moshi.adapter<List<SearchProductsResponse.SortOption>>(Types.newParameterizedType(List::class.java,
            SearchProductsResponse.SortOption::class.java), emptySet(), "sortOptions")
    private val filterGroupsAdapter: JsonAdapter<List<SearchProductsResponse.FilterGroup>> =
        moshi.adapter<List<SearchProductsResponse.FilterGroup>>(Types.newParameterizedType(List::class.java,
            SearchProductsResponse.FilterGroup::class.java), emptySet(), "filterGroups")
    private val redirectUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "redirectUrl")

    /**
     * Keys may come in any order. Unknown keys are skipped, and a repeated key overwrites the
     * earlier value because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): SearchProductsResponse {
        var products: List<SearchProductsResponse.Product>? = null
        var pageUrl: String? = null
        var currentPage: Int? = null
        var numPages: Int? = null
        var sortOptions: List<SearchProductsResponse.SortOption>? = null
        var filterGroups: List<SearchProductsResponse.FilterGroup>? = null
        var redirectUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> pageUrl = pageUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
                2 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPage", "currentPage", reader)
                // Errors name both sides; for example, a null pageCount reports property numPages
                // with JSON name pageCount.
                3 -> numPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numPages", "pageCount", reader)
                4 -> sortOptions = sortOptionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortOptions", "sortOptions", reader)
                5 -> filterGroups = filterGroupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filterGroups", "facets", reader)
                // Unlike every other field, a JSON null here is stored as is, with no check, so
                // redirectUrl stays null.
                6 -> redirectUrl = redirectUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue discards the value and anything nested in it.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below, so missing fields are reported only after
        // the whole object has been read.
        reader.endObject()
        // Every field except redirectUrl must have been seen; for example, a body lacking facets
        // throws missingProperty for filterGroups even though the other six keys parsed.
        return SearchProductsResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage",
                reader),
            numPages = numPages ?: throw Util.missingProperty("numPages", "pageCount", reader),
            sortOptions = sortOptions ?: throw Util.missingProperty("sortOptions", "sortOptions",
                reader),
            filterGroups = filterGroups ?: throw Util.missingProperty("filterGroups", "facets",
                reader),
            redirectUrl = redirectUrl
        )
    }

    /**
     * Writes all seven keys in option order. A null redirectUrl goes through its adapter, so
     * whether keywordRedirectUrl appears as null or is left out follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("pageUrl")
        pageUrlAdapter.toJson(writer, value_.pageUrl)
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("pageCount")
        intAdapter.toJson(writer, value_.numPages)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, value_.sortOptions)
        writer.name("facets")
        filterGroupsAdapter.toJson(writer, value_.filterGroups)
        writer.name("keywordRedirectUrl")
        redirectUrlAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 22 for SearchProductsResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SearchProductsResponse").append(')') }
}
