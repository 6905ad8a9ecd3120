/*
 * Copies each unhandled loading event into the main view model's isLoading; consumed events change
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import ui.message.Event

class LoadingObserver(private val fragment: InfluencerFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        val visible = event.getContentIfNotHandled()
        if (visible != null) {
            fragment.mainViewModel.isLoading.setValue(visible)
        }
    }
}
