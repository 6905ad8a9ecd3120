/*
 * Models one page of product search results as read by Moshi: the products, paging numbers, sort
 * options, filter groups and an optional redirect URL. The nested classes add derived values
 * computed from the parsed fields. These are nextPageUrl for paging, query-parameter maps for sort
 * options and filters, and a SearchType for each filter group.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * numPages comes from the JSON key pageCount and filterGroups from facets; redirectUrl is the only
 * field that may be null or absent.
 */
@JsonClass(generateAdapter = true)
class SearchProductsResponse(
    @Json(name = "products") val products: List<Product>,
    @Json(name = "pageUrl") val pageUrl: String,
    @Json(name = "currentPage") val currentPage: Int,
    @Json(name = "pageCount") val numPages: Int,
    @Json(name = "sortOptions") val sortOptions: List<SortOption>,
    @Json(name = "facets") val filterGroups: List<FilterGroup>,
    @Json(name = "keywordRedirectUrl") val redirectUrl: String?,
) {

    /**
     * The URL is built once, on first read. There is no next page when currentPage is at or past
     * numPages; for example, page 2 of 5 appends page=3 to pageUrl.
     */
    val nextPageUrl: String? by lazy {
        // With numPages 0, any non-negative currentPage gives null.
        if (currentPage >= numPages) null
        else Uri.parse(pageUrl)
            .buildUpon()
            .appendQueryParameter("page", "${currentPage + 1}")
            .toString()
    }

    /**
     * Rating and review count are nullable, so products without reviews still parse; all prices
     * are kept as display text rather than numbers.
     */
    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "pid") val sku5: Sku5,
        @Json(name = "skuid") val sku7: Sku7,
        @Json(name = "title")val name: String,
        @Json(name = "reviews") val averageRating: Float?,
        @Json(name = "reviewsCount") val numReviews: Int?,
        @HtmlEncoded @Json(name = "priceText") val price: String,
        @HtmlEncoded @Json(name = "wasPriceText") val wasPrice: String?,
        @HtmlEncoded @Json(name = "savePriceText") val savePrice: String?,
        @Json(name = "onSale") val onSale: Boolean,
        @Json(name = "thumbImage") val imageUrl: ImageUrl,
        @Json(name = "multipleColours") val hasMultipleColours: Boolean
    )

    @JsonClass(generateAdapter = true)
    class SortOption(
        @Json(name = "name") val name: String,
        @Json(name = "url") val url: String,
        @Json(name = "selected") val isSelected: Boolean
    ) {
        /**
         * Built once on first read from every query parameter of url except q, keeping only the
         * first value of each name; for example, ?q=dress&sort=price&sort=new gives {sort=price}.
         */
        val params: Map<String, String> by lazy {
            val queryItems = mutableMapOf<String, String>()
            Uri.parse(url).queryParameterNames.minus("q").forEach {
                // getQueryParameter can return null, and such names are left out of the map
                // instead of being stored.
                Uri.parse(url).getQueryParameter(it)?.apply { queryItems[it] = this }
            }
            queryItems
        }

        companion object
    }

    @JsonClass(generateAdapter = true)
    class FilterGroup(
        @Json(name = "name") val name: String,
        @Json(name = "type") val internalType: String,
        @Json(name = "values") val filters: List<Filter>
    ) {
        /**
         * Set at construction; the match is case-sensitive, so any value other than exactly
         * category or list, such as Category, maps to UNKNOWN.
         */
        val type = when (internalType) {
            "category" -> SearchType.CATEGORY
            "list" -> SearchType.LIST
            else -> SearchType.UNKNOWN
        }

        companion object
    }

    @JsonClass(generateAdapter = true)
    class Filter(
        @Json(name = "name") val name: String,
        @Json(name = "count") val numProducts: Int,
        @Json(name = "url") val url: String,
        @Json(name = "selected") val isSelected: Boolean
    ) {
        /**
         * Same derivation as SortOption.params; for example, ?q=x&colour=red gives {colour=red}.
         */
        val params: Map<String, String> by lazy {
            val queryItems = mutableMapOf<String, String>()
            Uri.parse(url).queryParameterNames.minus("q").forEach {
                Uri.parse(url).getQueryParameter(it)?.apply { queryItems[it] = this }
            }
            queryItems
        }

        companion object
    }
}
