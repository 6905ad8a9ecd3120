/*
 * Handles the result of entering a competition. A response with neither an error code nor an error
 * message marks the entered competition as completed in the displayed items, republishes the list
 * and shows a thanks message. A response with either error field set goes to the fragment's error
 * display instead.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyObject
import ui.message.Event
import app.model.rewards.CompetitionObject
import app.model.rewards.EnterCompetitionResponse
import app.model.rewards.DorranoProgress

class LoyaltyListHandler(private val fragment: LoyaltyFragment) : Function1<Event<EnterCompetitionResponse>, Unit> {
    override fun invoke(result: Event<EnterCompetitionResponse>) {
        val comp: EnterCompetitionResponse? = result.getContentIfNotHandled()
        if (comp != null) {
            // Loading is cleared before the outcome is checked, so it stops on success and failure
            // alike.
            fragment.viewModel.loadingLiveData.setValue(Event(false))
            if (comp.errorCode == null && comp.errorMsg == null) {
                val items: List<LoyaltyObject>? = fragment.viewModel.itemsLiveData.getValue()
                if (items != null) {
                    for (item in items) {
                        if (item.itemType === ComponentType.DORRANO_OBJECT && item.dorranoFeedObject is CompetitionObject) {
                            // Only the competition whose id equals the view model's pendingCode is
                            // marked; a competition without a progress object is left unchanged.
                            if ((item.dorranoFeedObject as CompetitionObject).id
                                    .equals(fragment.viewModel.pendingCode)
                            ) {
                                val progressObject: DorranoProgress? = (item.dorranoFeedObject as CompetitionObject).progress
                                progressObject?.is_completed = true
                            }
                        }
                    }
                }
                // The items were changed in place, so setting the same list again is what notifies
                // observers of the completed flag.
                fragment.viewModel.itemsLiveData.setValue(items)
                fragment.showThanksMessage()
            } else {
                fragment.showError(comp.errorMsg, comp.errorCode)
            }
        }
    }
}
