/*
 * Holds one address result and its click callback; invoke renders them through
 * ViewUtils.searchResultItem.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.runtime.Composable
import composables.ViewUtils
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult

private class SearchResultItem(
    private val searchResult: AddressSearchResult,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(){
        ViewUtils.searchResultItem(searchResult, onClick)
    }
}
