/*
 * Supplies an AddressSearchResult2 callback object; its invoke discards the argument and returns.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object AddressSelectionHandler : (AddressSearchResult2) -> Unit {
    override fun invoke(it: AddressSearchResult2) {
    }
}
