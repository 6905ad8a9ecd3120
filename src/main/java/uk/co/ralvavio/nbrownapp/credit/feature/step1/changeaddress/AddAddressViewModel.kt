/*
 * Drives an add-address form. It keeps the typed name and address query in uiState, runs
 * repository lookups as the query changes, and turns a chosen result into selectedResult. Query
 * searches, container expansion and address retrieval each run in viewModelScope, and their
 * failures all pass through handleSearchFailure. Query searches and container expansions share
 * searchJob, so starting either one cancels the pending one.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMarker
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.ContainerSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2 as SearchResult
import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.utils.Address

class AddAddressViewModel(
    internal val addressLookupRepo: AddressLookupMarker
) : ViewModel() {

    val uiState = MutableStateFlow<AddAddressUiState>(AddAddressUiState())
    private var searchJob: Job? = null
    /**
     * Written only when a retrieval returns a non-null address, so it stays null until the first
     * successful pick.
     */
    internal val selectedResult = MutableStateFlow<Address?>(null)
    private val viewModelEventBus = MutableSharedFlow<Any>()

    fun setFullName(value: String) {
        uiState.value = uiState.value.copy(fullName = value)
    }

    fun setAddressQuery(value: String) {
        uiState.value = uiState.value.copy(addressQuery = value)
        // Cancelling first stops a slower reply to an older query from overwriting newer results;
        // typing "ab" then "abc" cancels the "ab" lookup.
        searchJob?.cancel()
        if (value.isNotEmpty()) {
            searchJob = viewModelScope.launch {
                try {
                    when (val results = (addressLookupRepo as AddressLookupRepository).searchAddresses(value)) {
                        is Success -> setSearchResults(results.data)
                        is Failure -> handleSearchFailure(results.exception)
                    }
                } catch (e: Exception) {
                    // The cancellation raised when a newer query replaces this job also lands
                    // here, and handleSearchFailure ignores it.
                    handleSearchFailure(e)
                }
            }
        } else {
            setSearchResults(emptyList())
        }
    }

    fun onAddressSearchResultSelected(result: SearchResult) {
        when (result) {
            is AddressSearchResult -> viewModelScope.launch {
                // This launch is not stored in searchJob, so typing a new query does not cancel a
                // retrieval already in progress.
                try {
                    // A Failure is rethrown so that the catch below maps it like any other
                    // exception.
                    val address = ((addressLookupRepo as AddressLookupRepository).retrieveAddress(result).let { if (it is Failure) throw it.exception else it as Success }).data
                    if (address != null) {
                        selectedResult.value = address
                        uiState.value = uiState.value.copy(
                            addressQuery = "",
                            addressSearchResults = null,
                            addressSearchError = null
                        )
                    } else {
                        // A successful call that yields no address is shown as NOT_FOUND.
                        setSearchError(AddressLookupMode.NOT_FOUND)
                    }
                } catch (e: Exception) {
                    handleSearchFailure(e)
                }
            }

            is ContainerSearchResult -> {
                // Stops any pending query search so its results cannot replace the expanded list.
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                try {
                    // A container result replaces the list with its search-by-ref results. This
                    // launch is held in searchJob.
                    when (val resultsByRef = (addressLookupRepo as AddressLookupRepository).expandItem(result)) {
                        is Success -> setSearchResults(resultsByRef.data)
                        is Failure -> handleSearchFailure(resultsByRef.exception)
                    }
                } catch (e: Exception) {
                    handleSearchFailure(e)
                }
                }
            }
        }
    }

    fun setSearchError(searchError: AddressLookupMode) {
        uiState.value = uiState.value.copy(addressSearchError = searchError)
    }

    /**
     * Setting results always clears the error, so this path never leaves a list and an error
     * together.
     */
    internal fun setSearchResults(searchResult: List<SearchResult>?) {
        uiState.value = uiState.value.copy(
            addressSearchResults = searchResult,
            addressSearchError = null
        )
    }

    internal fun handleSearchFailure(exception: Exception) {
        // Cancellation is expected when a search is replaced, so the state is left untouched. Any
        // IOException maps to NETWORK and every other exception maps to GENERIC.
        if (exception is CancellationException) return
        when (exception) {
            is IOException -> setSearchError(AddressLookupMode.NETWORK)
            else -> setSearchError(AddressLookupMode.GENERIC)
        }

    }

}
