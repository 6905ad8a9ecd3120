/*
 * Provides a callback object taking an AddressSearchResult2 whose invoke body ignores it.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object AddressLookupSelectionHandler : (AddressSearchResult2) -> Unit {
    override fun invoke(it: AddressSearchResult2) {
    }
}
