/*
 * Reacts to a promotion code result. When an add is reported, it tracks an analytics event. It
 * then hides the progress indicator, opens the terms sheet if one was requested, and asks the
 * fragment to highlight the code. It does none of this when the content is null or the fragment is
 * not added.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.constants.ItemAction
import app.delivery.promotion.PromotionDescriptionResponseEvent
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.PromotionCodeInteractionEvent

class PromoCodeResultHandler(private val fragment: BagFragment) : (Event<PromotionDescriptionResponseEvent?>) -> Unit {
    override fun invoke(result: Event<PromotionDescriptionResponseEvent?>) {

        val state = result.getContentIfNotHandled()
        if (state != null && fragment.isAdded) {

            val isAdding =
                state.promoCodeAction == ItemAction.ADD.value

            if (isAdding) {
                // A missing description is tracked as an empty string.
                fragment.analyticsService.trackEvent(
                    PromotionCodeInteractionEvent(state.response?.promotionDescription ?: "", state.claimCodeName, true)
                )
            }

            // Runs for every action, not just adds, and happens before any sheet opens.
            fragment.viewModel.isProgressVisible.value = Event(false)



            // Comparing with true treats null as false, and the sheet also needs a non-null
            // description.
            if (state.showPromoDescription == true) {
                state.response?.promotionDescription?.also {
                    fragment.quantityBottomSheet.showTextSheet(
                        fragment.requireContext(),
                        it,
                        fragment.resources.getString(StringResourceIds.promo_code_t_and_c_title)
                    )
                }
            }

            // Passes the code and description as they are, even when they are null or the action
            // is a removal.
            fragment.highlightAddedItem(
                state.response?.promotionCode,
                state.promoCodeAction,
                state.response?.promotionDescription
            )
        }
    }
}
