/*
 * Handles the result of an address-suggestion search for AddressNewOrEditViewModel. On success it
 * stores the input and response on the view model and posts an event to addressSuggestions
 * carrying the input, the response and whether the search was scoped to a container. On failure it
 * calls viewModel.searchAddress again with one fewer retry; once retries is zero it clears the
 * saving flag, stops the loading indicator and shows a generic network-error snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.content.model.AnalyticsErrorLogger
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import drabevio.DrabevioFindResponse
import address.FindSuggestAddressEventData
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class FindSuggestAddressCallback(val viewModel: AddressNewOrEditViewModel, val input: String, val container: String, val retries: Int) : ResultCallback {

    override fun onSuccess(result: Any) {
        val response = result as DrabevioFindResponse
        // An empty container string marks the results as not searched within a container.
        val isSearchingWithinContainer = container.isNotEmpty()
        viewModel.lastErrorText = input
        viewModel.addressEvent = response
        // postValue hands the event to the main thread instead of setting it directly.
        viewModel.addressSuggestions.postValue(Event(FindSuggestAddressEventData(input, isSearchingWithinContainer, response)))
    }

    override fun onError(code: Int, message: String) {
        // Retries count down: a failure with 2 calls searchAddress with 1, and then with 0; only a
        // failure with 0 reaches the error handling below.
        if (retries > 0) {
            viewModel.searchAddress(retries - 1, input, container)
        } else {
            viewModel.isSaving = false
            // Network errors are not logged; every other code is logged with the input and
            // container.
            if (code != ErrorCode.NETWORK_ERROR.code) {
                val description = AnalyticsErrorLogger.describeContext()
                val error = "doFindSuggestAddress - error: ($message , $code) , $description , input: $input , container: $container"
                AnalyticsErrorLogger.logNonFatal("address_lookup_service_error", "Error", Exception(error))
            }
            viewModel.loadingEvent.value = Event(false)
            val snackbarMsg = SnackbarMessage(TextOrResource(StringResources.general_error_network), length = -1)
            viewModel.errorEvent.value = Event(snackbarMsg)
        }
    }

}
