/*
 * Defines an AddressSearchResult2 callback object; invoking it leaves the passed result unused.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object GenericAddressSelectionHandler : (AddressSearchResult2) -> Unit {
    override fun invoke(it: AddressSearchResult2) {
    }
}
