/*
 * Copies each loading flag that getContentIfNotHandled returns into the main view model's
 * isLoading value. A null result is skipped.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import ui.message.Event

class LoadingStateObserver(private val fragment: HomeFeedFragment) : Function1<Event<Boolean>, Unit> {
    override fun invoke(event: Event<Boolean>) {
        val isLoading = event.getContentIfNotHandled()
        if (isLoading != null) {
            fragment.mainViewModel.isLoading.setValue(isLoading)
        }
    }
}
