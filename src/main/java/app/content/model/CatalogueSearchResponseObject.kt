/*
 * Carries one page of catalogue search results, with product tiles, total count, sort and refine
 * options, paging position, per-group clear URLs, selected facets, breadcrumbs and suggestions.
 * Only isPagination can be changed after construction.
 */
package app.content.model

import app.productlist.Product2
import network.objects.searchservice.Facet
import network.objects.searchservice.Breadcrumbs

data class CatalogueSearchResponseObject(
    val productTileModels:List<Product2>,
    val totalResults:Int,
    val sortOptions: List<SortOptionObject>? = null,
    val refineOption:List<Facet>?=null,
    val pageUrlForPagination:String?=null,
    val currentPage:Int?=null,
    val pageCount:Int?=null,
    val facetGroupClearUrl:Map<String,String> = emptyMap(),
    val redirectUrl:String?=null,
    val selectedFacets:List<Facet> = emptyList(),
    var isPagination:Boolean = false,
    val breadcrumbs:List<Breadcrumbs>?=null,
    val suggestions:List<String>?=null)
