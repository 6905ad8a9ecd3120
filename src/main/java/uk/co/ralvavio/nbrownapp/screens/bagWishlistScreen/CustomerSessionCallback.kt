package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import account.CustomerDetails
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/** Keeps the fetched customer details on the view model, hides progress and runs onSessionReady on success. */
class CustomerSessionCallback(private val viewModel: BagViewModel, private val onSessionReady: () -> Unit) : ResultCallback {
    override fun onSuccess(data: Any?) {
        viewModel.isProgressVisible.value = Event(false)
        viewModel.bagPayload = data as? CustomerDetails
        onSessionReady()
    }

    override fun onError(status: Int, message: String?) {
        viewModel.isProgressVisible.value = Event(false)
    }
}
