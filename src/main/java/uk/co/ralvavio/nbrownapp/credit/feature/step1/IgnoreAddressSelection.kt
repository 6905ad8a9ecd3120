package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult

/**
 * Ignores the chosen address search result, so selecting an address does nothing.
 */
internal object IgnoreAddressSelection : (AddressSearchResult) -> Unit {
    override operator fun invoke(p1: AddressSearchResult) = Unit
}
