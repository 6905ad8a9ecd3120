/*
 * Receives the result of a collection-point search by coordinates and turns it into view-model
 * updates. On success it stops the loading indicator and posts the found list through
 * CheckoutViewModel.postClickAndCollectSearch, tagged with the latitude, longitude and resultFor.
 * If nothing came back, it also shows emptyResultMsg as a snackbar. On error it logs the failure
 * and posts an empty result unless it is a network error, then stops loading and shows the error
 * message in every case.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class CollectionPointsByLocationCallback
/**
 * @param viewModel vm
 * @param latitude latitude
 * @param longitude longitude
 * @param resultFor resultFor
 * @param emptyResultMsg emptyResultMsg
 */
(private val viewModel: CheckoutViewModel, private val latitude: Double, private val longitude: Double, private val resultFor: String, private val emptyResultMsg: String) : ResultCallback {
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val desc = AnalyticsErrorLogger.describeContext()
            val errDesc = "searchCollectionPointsByMyLocation - error: ($message , $code) , $desc"
            AnalyticsErrorLogger.logNonFatal("hermes_service_error", "Error", Exception(errDesc))
            CheckoutViewModel.postClickAndCollectSearch(viewModel,
                    true,
                    latitude,
                    longitude,
                    resultFor,
                    emptyList<Any>())
        }
        viewModel.loadingState.value = Event(false)
        viewModel.errorEvent.value = Event(SnackbarMessage(TextOrResource(message), code))
    }

    override fun onSuccess(response: Any?) {
        // The response is expected to be a list, and its elements are passed on without type
        // checks.
        val list = response as List<*>
        viewModel.loadingState.value = Event(false)
        CheckoutViewModel.postClickAndCollectSearch(viewModel,
                true,
                latitude,
                longitude,
                resultFor,
                list)
        if (list.isEmpty()) {
            viewModel.errorEvent.value = Event(SnackbarMessage(
                    TextOrResource(emptyResultMsg)))
        }
    }

}
