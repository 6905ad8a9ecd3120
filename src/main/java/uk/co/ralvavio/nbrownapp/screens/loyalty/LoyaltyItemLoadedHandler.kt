/*
 * Receives competition results as an event, stores them on the fragment's view model, and rebuilds
 * the loyalty content with the customer and activity responses the view model already holds.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import ui.message.Event
import app.model.rewards.CompetitionsResponse

class LoyaltyItemLoadedHandler(private val fragment: LoyaltyFragment) : Function1<Event<CompetitionsResponse>, Unit> {
    override fun invoke(response: Event<CompetitionsResponse>) {
        val resp = response.getContentIfNotHandled()
        if (resp != null) {
            fragment.viewModel.competitionsResponse = resp
            fragment.viewModel.handleLoyaltyResponse(fragment.viewModel.customerResponse, fragment.viewModel.activitiesResponse, resp)
        }
    }
}
