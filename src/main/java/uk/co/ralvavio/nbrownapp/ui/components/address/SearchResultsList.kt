/*
 * Fills a lazy list with one row per address search result. It passes the result count, an
 * ItemContentMapper over NullResultMapper that gives null for every item, and
 * SearchResultItemContent wrapped by composableLambdaInstance as the row content. All three are
 * built from the same list.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.k_2
import compose.ComposeFunctions
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

class SearchResultsList(
    private val searchResults: List<AddressSearchResult2>,
    private val onSearchResultSelected: (addressResult: AddressSearchResult2) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        val results = searchResults
        val onSelected = onSearchResultSelected
        // The count and the row content come from the same list, so every index below size maps to
        // a result. An empty list gives 0 rows.
        val size = results.size
        val contentType = ItemContentMapper(NullResultMapper, results)
        val itemContent = ComposeFunctions.composableLambdaInstance(
            -632812321,
            SearchResultItemContent(results, onSelected),
            true
        )
        (LazyColumn as k_2).e(size, contentType, itemContent)
    }
}
