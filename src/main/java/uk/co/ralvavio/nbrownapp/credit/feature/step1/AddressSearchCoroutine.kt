/*
 * Waits half a second, then searches addresses for the query through the view model's repository
 * and passes either the results or the error back to that same view model.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import kotlinx.coroutines.delay
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Debounced address search for [query].
 */
class AddressSearchCoroutine(private val viewModel: CreditApplicationStepOneViewModel, private val query: String) {
    suspend operator fun invoke() {
        // The delay is cancellable, so a caller that cancels this coroutine during the pause skips
        // the search.
        delay(500)
        val result = viewModel.addressLookupRepository.searchAddresses(query)
        when (result) {
            is Success -> {
                val addressResponse = result.data
                viewModel.setSearchResults(addressResponse)
            }

            is Failure -> {
                viewModel.reportLookupError(result.exception)
            }
        }
    }
}
