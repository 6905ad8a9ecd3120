/*
 * Fills a lazy list with one item per sort option, each drawn by SortOptionItemsContent, with
 * every item given a null content type through ItemContentTypeLookup.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.lazy.LazyListScope
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class SortOptionsLazyColumnBuilder(
    private val sortOptions: List<SearchProductsResponse.SortOption>,
    private val onClick: (SearchProductsResponse.SortOption) -> Unit,
    private val dirty: Int = 0
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val size = sortOptions.size
        val contentType = ItemContentTypeLookup(NullContentTypeProvider, sortOptions)
        // No key is passed, so items are keyed by position; an empty options list adds no items.
        scope.items(size, contentType = contentType) { SortOptionItemsContent(sortOptions, onClick, dirty)(this, it) }
    }
}
