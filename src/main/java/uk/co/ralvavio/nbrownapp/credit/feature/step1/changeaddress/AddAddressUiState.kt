/*
 * Immutable state for the add-address screen. Every field defaults to null, so AddAddressUiState()
 * means no name, query, results or lookup error yet.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

data class AddAddressUiState(
    val fullName: String? = null,
    val addressQuery: String? = null,
    val addressSearchResults: List<AddressSearchResult2>? = null,
    val addressSearchError: AddressLookupMode? = null
)
