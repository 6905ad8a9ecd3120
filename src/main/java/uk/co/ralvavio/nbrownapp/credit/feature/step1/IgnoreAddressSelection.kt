/*
 * Address selection handler that discards the chosen search result and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

internal object IgnoreAddressSelection : (AddressSearchResult2) -> Unit {
    override operator fun invoke(p1: AddressSearchResult2) = Unit
}
