/*
 * Takes the snackbar message from each event not yet handled and sets it, wrapped in a new Event,
 * on the main view model's events.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import ui.message.Event
import ui.message.SnackbarMessage

class NavigationEventObserver(private val fragment: HomeFeedFragment) : Function1<Event<SnackbarMessage>, Unit> {
    override fun invoke(event: Event<SnackbarMessage>) {
        val message = event.getContentIfNotHandled()
        if (message != null) {
            fragment.mainViewModel.events.setValue(Event(message))
        }
    }
}
