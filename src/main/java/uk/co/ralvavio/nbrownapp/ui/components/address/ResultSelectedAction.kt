/*
 * Holds one search result and calls the selection callback with it. SearchResultItemContent builds
 * one of these for each row it draws.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

class ResultSelectedAction(
    private val onSearchResultSelected: (addressResult: AddressSearchResult2) -> Unit,
    private val result: AddressSearchResult2
) : () -> Unit {
    override fun invoke() {
        onSearchResultSelected(result)
    }
}
