/*
 * Stores a delivered customer rewards response and rebuilds loyalty state from all three stored
 * responses. On success it publishes the welcome flag, read from preferences with true as the
 * default.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import ui.message.Event
import app.prefs.PrefsHelper
import app.model.rewards.RewardsResponse

class LoyaltyStateHandler(private val fragment: LoyaltyFragment) : (Event<RewardsResponse>) -> Unit {
    override fun invoke(event: Event<RewardsResponse>) {
        event.getContentIfNotHandled()?.let { response ->
            fragment.viewModel.apply {
                customerResponse = response

                handleLoyaltyResponse(
                    customerResponse,
                    activitiesResponse,
                    competitionsResponse
                )

                // On an error response the welcome flag is left untouched. With no attached
                // context, the published value is null.
                if (response.errorMsg == null && response.errorCode == null) {
                    welcomeShownLiveData.value = fragment.context?.let {
                        PrefsHelper.getBoolean(
                            it,
                            "loyalty_filename",
                            "has_seen_loyalty_feed",
                            true
                        )
                    }
                }
            }
        }
    }
}
