/*
 * Wraps PreviousAddressSection as a composable that takes no parameters. It holds the section's
 * eight inputs and passes them through on invoke under the section's shorter parameter names.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

/**
 * previousAddress and previousAddressSearchError may be null and are passed on as they are, so any
 * handling of null lies in PreviousAddressSection. The query and the result list, even when empty,
 * are also passed on unchanged.
 */
class PreviousAddressSectionContent(
    private val previousAddress: Address?,
    private val onChangePreviousAddressClick: () -> Unit,
    private val previousAddressQuery: String,
    private val onPreviousAddressQueryChange: (String) -> Unit,
    private val previousAddressSearchResults: List<AddressSearchResult2>,
    private val previousAddressSearchError: AddressLookupMode?,
    private val onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
    private val onEnterAddressManuallyClick: () -> Unit,
) : (
    @Composable () -> Unit
) {
    @Composable
    override fun invoke() {
        // Mapping: onChangePreviousAddressClick feeds onChangeButtonClick, and
        // onPreviousAddressQueryChange feeds onQueryChange.
        PreviousAddressSection(
            previousAddress = previousAddress,
            onChangeButtonClick = onChangePreviousAddressClick,
            query = previousAddressQuery,
            onQueryChange = onPreviousAddressQueryChange,
            searchResults = previousAddressSearchResults,
            searchError = previousAddressSearchError,
            onSearchResultClick = onPreviousAddressSearchResultClick,
            onEnterAddressManuallyClick = onEnterAddressManuallyClick,
        )
    }
}
