/*
 * Data class that Gson maps from one search-results page. It holds the product count, products,
 * sort and facet options, selected facets, paging position and optional breadcrumbs. It is
 * Serializable so it can go through Java serialization.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SearchServiceResponse(
    @field:SerializedName("productCount") val productCount: Int,
    @field:SerializedName("keywordRedirectUrl") val keywordRedirectUrl: String? = null,
    @field:SerializedName("products") val products: List<Product> = emptyList(),
    @field:SerializedName("sortOptions") val sortOptions: List<SortOption> = emptyList(),
    @field:SerializedName("facets") val refineOptions: List<Facet> = emptyList(),
    @field:SerializedName("pageUrl") val pageUrl: String,
    @field:SerializedName("currentPage") val currentPage: Int,
    @field:SerializedName("pageCount") val pageCount: Int,
    @field:SerializedName("facetGroupClearUrl") val facetGroupClearUrl: Map<String, String> = emptyMap(),
    @field:SerializedName("selectedFacets") val selectedFacets: List<Facet> = emptyList(),
    @field:SerializedName("breadcrumbs") val breadcrumbs: List<Breadcrumbs>? = null
) : Serializable
