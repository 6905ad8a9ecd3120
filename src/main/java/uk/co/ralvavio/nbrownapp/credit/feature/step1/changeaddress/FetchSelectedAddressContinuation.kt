/*
 * Fetches the full Address for a chosen search result, stores it in the view model's
 * selectedResult and clears any earlier lookup error. On failure the exception goes to
 * handleSearchFailure instead.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

private class FetchSelectedAddressContinuation(
    private val model: AddAddressViewModel,
    private val searchResult: AddressSearchResult2
) {
    suspend fun invoke() {
        // searchResult must really be an AddressSearchResult, or the cast throws
        // ClassCastException before any lookup runs.
        when (val selectionResult =
            (model.addressLookupRepo as AddressLookupRepository).retrieveAddress(searchResult as AddressSearchResult)) {
            is Success<*, *> -> {
                model.selectedResult.value = selectionResult.data as Address
                // The error is cleared only on success, and a failed fetch leaves the previous
                // selectedResult untouched.
                model.uiState.value = model.uiState.value.copy(
                    addressSearchError = null
                )
            }

            is Failure -> {
                model.handleSearchFailure(selectionResult.exception)
            }
        }
    }
}
