/*
 * Stateless singleton that takes an address search result and does nothing with it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

object AddressClickIgnorer : (AddressSearchResult2) -> Unit {
    override fun invoke(p1: AddressSearchResult2) = Unit
}
