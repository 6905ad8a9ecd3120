/*
 * A singleton function object that fills a selection-callback slot and discards the result.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult

object SearchResultNullCheck : (AddressSearchResult) -> Unit {
    // Ignores the selected result
    override operator fun invoke(result: AddressSearchResult) {
    }
}
