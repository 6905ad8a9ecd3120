/*
 * Handles a loyalty API result event by clearing loading, then either showing the error or, when
 * there is none, refreshing the landing content.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.loyalty.LoyaltyApiEvent
import ui.message.Event

class LoyaltyStatusHandler(private val fragment: LoyaltyFragment) : Function1<Event<LoyaltyApiEvent>, Unit> {
    override fun invoke(result: Event<LoyaltyApiEvent>) {
        val content: LoyaltyApiEvent? = result.getContentIfNotHandled()
        if (content != null) {
            fragment.viewModel.loadingLiveData.setValue(Event(false))
            // An error message alone, or an error code alone, is enough to take the error path.
            if (content.errorCode != null || content.errorMsg != null) {
                fragment.showError(content.errorMsg, content.errorCode)
            } else {
                fragment.viewModel.refreshLanding(true)
            }
        }
    }
}
