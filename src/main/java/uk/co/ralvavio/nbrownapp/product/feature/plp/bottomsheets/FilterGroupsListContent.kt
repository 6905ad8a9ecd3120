/*
 * Acts as a LazyListScope builder that adds one lazy item per filter group. Each item is drawn by
 * FilterGroupItemsContent, which receives the groups, the filter and see-all callbacks and the
 * dirty value.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.lazy.LazyListScope
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

internal class FilterGroupsListContent(
    private val groups: List<SearchProductsResponse.FilterGroup>,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit,
    private val dirty: Int = 0,
    private val onSeeAllClick: (SearchProductsResponse.FilterGroup) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val list = groups
        val lambda = onFilterClick
        val index = dirty
        val onSeeAll = onSeeAllClick

        val indexedKey = ItemKeyProvider(list)
        val indexedContent = FilterGroupItemsContent(list, lambda, index, list, onSeeAll)

        // The positional arguments are count, key and contentType. Keys are therefore null, so
        // items are keyed by position, and ItemKeyProvider supplies the content type. For example,
        // three groups give items 0, 1 and 2.
        scope.items(list.size, null, indexedKey) { indexedContent(this, it) }
    }
}
