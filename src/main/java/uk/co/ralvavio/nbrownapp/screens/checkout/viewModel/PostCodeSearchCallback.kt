/*
 * Receives the result of a collection-point search by post code and feeds it to the checkout view
 * model. Both outcomes first stop the loading indicator. Results are posted through
 * CheckoutViewModel.postClickAndCollectSearch with the location flag false and no coordinates,
 * keyed by the post code.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class PostCodeSearchCallback
/**
 * @param viewModel viewModel
 * @param postCode postCode
 * @param emptyResultMsg emptyResultMsg
 */
(private val viewModel: CheckoutViewModel, private val postCode: String, private val emptyResultMsg: String) : ResultCallback {
    override fun onError(code: Int, message: String) {
        viewModel.loadingState.value = Event(false)
        // Network failures skip the logging and the empty result post, but still reach the
        // snackbar below.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val desc = AnalyticsErrorLogger.describeContext()
            val errDesc = "searchCollectionPointsByPostCode - error: ($message , $code) , $desc"
            AnalyticsErrorLogger.logNonFatal("hermes_service_error", "Error", Exception(errDesc))
            CheckoutViewModel.postClickAndCollectSearch(viewModel,
                    false,
                    null,
                    null,
                    postCode,
                    emptyList<Any>())
        }

        viewModel.errorEvent.value = Event(SnackbarMessage(TextOrResource(message), code))
    }

    override fun onSuccess(response: Any?) {
        val list = response as List<*>
        viewModel.loadingState.value = Event(false)
        CheckoutViewModel.postClickAndCollectSearch(viewModel,
                false,
                null,
                null,
                postCode,
                list)
        // An empty but successful search still posts the empty list above, then shows
        // emptyResultMsg as a snackbar.
        if (list.isEmpty()) {
            viewModel.errorEvent.value = Event(SnackbarMessage(
                    TextOrResource(emptyResultMsg)))
        }
    }

}
