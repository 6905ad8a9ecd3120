/*
 * Copies a snackbar message out of a one-shot event into the main view model's events.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event
import ui.message.SnackbarMessage

class ProductForwardHandler(private val fragment: FreeFormatFragment) : (Event<SnackbarMessage>) -> Unit {

    override fun invoke(it: Event<SnackbarMessage>) {
        // The content is wrapped in a fresh Event for the main view model's own observers.
        it.getContentIfNotHandled()?.let { content ->
            with(FreeFormatFragment) {
                // Forward event to the main view model
                fragment.mainViewModel.events.setValue(Event(content))
            }
        }
    }

}
