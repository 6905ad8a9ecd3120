package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import kotlinx.coroutines.delay
import app.di.Failure
import app.di.Success

private class DebouncedAddressSearchContinuation(
    private val model: AddAddressViewModel,
    private val query: String,
) {
    /**
     * The delay drops stale queries only if callers cancel the previous run on each keystroke.
     */
    suspend fun invoke() {
        // wait briefly so that rapid typing does not trigger a search per keystroke
        delay(500L)

        when (val result = model.addressLookupRepo.searchAddresses(query)) {
            is Success -> {
                model.setSearchResults(result.value)
            }

            is Failure -> {
                model.handleSearchFailure(result.exception)
            }
        }
    }
}
