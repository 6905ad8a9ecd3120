/*
 * Handles edits to the previous-address search text. It stores the new query in the addresses UI
 * state and cancels any search still pending. It then starts a fresh repository search whose
 * results or error are handed back to the view model. An empty query skips the search and clears
 * the results.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.di.Failure
import app.di.Success

internal class PreviousAddressQueryRef(private val viewModel: CreditApplicationStepOneViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            addressesUiState = viewModel.uiState.value.addressesUiState.copy(
                previousAddressQuery = it
            )
        )
        // Cancelling first means an older query's search that is still suspended is dropped rather
        // than applying its results after a newer one.
        viewModel.pendingJob?.cancel()
        if (it.isNotEmpty()) {
            viewModel.pendingJob = viewModel.viewModelScope.launch {
                val result = viewModel.addressLookupRepository.searchAddresses(it)
                if (result is Success) {
                    viewModel.setSearchResults(result.data)
                } else if (result is Failure) {
                    viewModel.reportLookupError(result.exception)
                }
            }
        } else {
            viewModel.setSearchResults(emptyList())
        }
    }
}
