/*
 * Holds one search result and calls the selection callback with it when invoked, so it can serve
 * as a handler that takes no arguments.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

class ResultClickAction(
    private val onSearchResultSelected: (addressResult: AddressSearchResult2) -> Unit,
    private val result: AddressSearchResult2
) : () -> Unit {
    override fun invoke() {
        onSearchResultSelected(result)
    }
}
