/*
 * Expands a container search result into its child results and replaces the view model's search
 * results with them. A failure goes to handleSearchFailure.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult

private class SearchByResultContinuation(
    private val model: AddAddressViewModel,
    private val searchResult: AddressSearchResult2
) {
    suspend fun invoke() {
        // Only ContainerSearchResult items may be passed here. Any other AddressSearchResult2
        // makes the cast throw ClassCastException before the repository is called.
        when (val selectionResult =
            (model.addressLookupRepo as AddressLookupRepository).expandItem(searchResult as ContainerSearchResult)) {
            is Success<*, *> -> {
                model.setSearchResults(selectionResult.data as List<AddressSearchResult2>)
            }

            is Failure -> {
                model.handleSearchFailure(selectionResult.exception)
            }
        }
    }
}
