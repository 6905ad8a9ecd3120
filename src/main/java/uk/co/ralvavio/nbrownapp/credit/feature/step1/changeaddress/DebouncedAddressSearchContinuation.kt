/*
 * Runs one address search for a query after a 500 ms pause, then passes the result list or the
 * failure's exception back to AddAddressViewModel.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import kotlinx.coroutines.delay
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository

private class DebouncedAddressSearchContinuation(
    private val model: AddAddressViewModel,
    private val query: String,
) {
    suspend fun invoke() {
        // wait briefly so that rapid typing does not trigger a search per keystroke
        delay(500L)

        // delay is cancellable, so cancelling this coroutine during the pause skips the search.
        // The cast requires the model's repository to be an AddressLookupRepository.
        when (val result = (model.addressLookupRepo as AddressLookupRepository).searchAddresses(query)) {
            is Success<*, *> -> {
                model.setSearchResults(result.data as List<AddressSearchResult2>)
            }

            is Failure -> {
                model.handleSearchFailure(result.exception)
            }
        }
    }
}
