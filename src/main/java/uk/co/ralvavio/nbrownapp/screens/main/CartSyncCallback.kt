/*
 * Callback for the cart load that SyncCartCoroutine starts. Both outcomes clear the activity's
 * loading flag and status text. An error also shows its message in a snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartSyncCallback(val activity: MainActivity) : ResultCallback {
    override fun onError(code: Int, message: String) {
        activity.viewModel.isLoading.value = false
        activity.viewModel.statusMessage.value = ""
        activity.dispatchNavEvent(SnackbarMessage(TextOrResource(message), length = -1))
    }

    override fun onSuccess(response: Any?) {
        activity.viewModel.isLoading.value = false
        activity.viewModel.statusMessage.value = ""
    }
}
