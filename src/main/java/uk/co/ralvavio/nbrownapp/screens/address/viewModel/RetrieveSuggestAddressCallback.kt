/*
 * Handles the result of fetching one chosen address suggestion by its id. A success posts the
 * DrabevioRetrieveResponse to the view model's searchResults. An error clears the saving flag,
 * stops the loading indicator and shows a generic network-error snackbar. Unlike the find
 * callback, it makes no retry.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.content.model.AnalyticsErrorLogger
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import drabevio.DrabevioRetrieveResponse
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RetrieveSuggestAddressCallback(val viewModel: AddressNewOrEditViewModel, val addressId: String) : ResultCallback {

    override fun onSuccess(result: Any) {
        val response = result as DrabevioRetrieveResponse
        viewModel.searchResults.postValue(Event(response))
    }

    override fun onError(code: Int, message: String) {
        viewModel.isSaving = false
        // Only non-network failures go to analytics, and each is tagged with the address id that
        // was requested.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val description = AnalyticsErrorLogger.describeContext()
            val error = "doRetrieveSuggestAddress - error: ($message , $code) , $description , id: $addressId"
            AnalyticsErrorLogger.logNonFatal("address_lookup_service_error", "Error", Exception(error))
        }
        viewModel.loadingEvent.value = Event(false)
        val snackbarMsg = SnackbarMessage(TextOrResource(StringResources.general_error_network), length = -1)
        viewModel.errorEvent.value = Event(snackbarMsg)
    }

}
