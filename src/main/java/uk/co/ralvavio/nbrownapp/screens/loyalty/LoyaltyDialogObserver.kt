/*
 * Handles one-shot snackbar events by first turning the loyalty loading event off. If the bottom
 * sheet dialog is showing and the fragment still has a context, the message is drawn inside the
 * dialog's window, so it appears above the sheet. In every other case the same message goes to the
 * main view model's events.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.ui.components.SnackbarHelper
import ui.message.Event
import ui.message.SnackbarMessage
import com.google.android.material.snackbar.Snackbar

class LoyaltyDialogObserver(private val fragment: LoyaltyFragment) : (Event<SnackbarMessage>) -> Unit {
    override fun invoke(t: Event<SnackbarMessage>) {
        val snackbar = t.getContentIfNotHandled() as SnackbarMessage?
        snackbar?.let {
            fragment.viewModel.loadingLiveData.value = Event(false)
            val bottomSheetDialog = fragment.bottomSheetController.dialog
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing && fragment.context != null) {
                val message = it.textResource.resolve(fragment.requireContext())
                // Shows the message over the open bottom sheet
                fragment.bottomSheetController.dialog?.window?.decorView?.let { view ->
                    SnackbarHelper(
                        view,
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                fragment.mainViewModel.events.value = Event(snackbar)
            }
        }
    }
}
