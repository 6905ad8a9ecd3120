/*
 * Stores a newly delivered claimed-rewards response as the activities response. It then rebuilds
 * loyalty state from all three stored responses, so earlier customer and competition results are
 * reused.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import ui.message.Event
import app.model.rewards.ClaimedRewardsResponse

class LoyaltyBalanceHandler(private val fragment: LoyaltyFragment) : (Event<ClaimedRewardsResponse>) -> Unit {
    override fun invoke(event: Event<ClaimedRewardsResponse>) {
        event.getContentIfNotHandled()?.let { response ->
            fragment.viewModel.apply {
                activitiesResponse = response
                handleLoyaltyResponse(
                    customerResponse,
                    activitiesResponse,
                    competitionsResponse
                )
            }
        }
    }
}
