/*
 * Passes the event's snackbar to the activity only when contentIfNotHandled returns non-null, so a
 * consumed event is not shown again.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import ui.message.Event
import ui.message.SnackbarMessage

class ShowMessageHandler(private val activity: MainActivity) : Function1<Event<SnackbarMessage>, Unit> {
    override fun invoke(event: Event<SnackbarMessage>) {
        val message = event.contentIfNotHandled()

        if (null != message) {
            activity.dispatchNavEvent(message)
        }
    }
}
