/*
 * Handles a tapped address lookup result by checking what kind it is. A concrete address is
 * fetched in full through the view model's repository and then selected. A container entry is
 * instead expanded into a new list of search results. Each lookup runs in a coroutine on the view
 * model's scope, and a Failure is passed to reportLookupError.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2 as SearchResult
import uk.co.ralvavio.nbrownapp.utils.Address

internal class AddressSearchResultRef(
    private val viewModel: CreditApplicationStepOneViewModel
) : (SearchResult) -> Unit {
    override fun invoke(it: SearchResult) {
        // Only these two subtypes are handled, so any other result does nothing. A repository
        // result that is neither Success nor Failure is also ignored.
        when (it) {
            is AddressSearchResult -> {
                viewModel.viewModelScope.launch {
                    val result = viewModel.addressLookupRepository.retrieveAddress(it)
                    if (result is Success) {
                        viewModel.selectAddress(result.data)
                    } else if (result is Failure) {
                        viewModel.reportLookupError(result.exception)
                    }
                }
            }

            is ContainerSearchResult -> {
                viewModel.viewModelScope.launch {
                    val result = viewModel.addressLookupRepository.expandItem(it)
                    if (result is Success) {
                        viewModel.setSearchResults(result.data)
                    } else if (result is Failure) {
                        viewModel.reportLookupError(result.exception)
                    }
                }
            }
        }
    }
}
