/*
 * Adapts a per-option content type function to the index-based form lazy lists take, looking up
 * the sort option at each index first.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class ItemContentTypeLookup(
    private val contentType: Function1<SearchProductsResponse.SortOption, Any?>,
    private val items: List<SearchProductsResponse.SortOption>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
