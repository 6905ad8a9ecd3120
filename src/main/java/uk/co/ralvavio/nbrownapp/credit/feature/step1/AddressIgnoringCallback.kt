/*
 * Singleton no-op handler for an address search result; the argument is discarded.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object AddressIgnoringCallback : (AddressSearchResult2) -> Unit {
    override fun invoke(p1: AddressSearchResult2) = Unit
}
