/*
 * Turns a promo code request event into a dialog event. The request is taken from the event at
 * most once. When present, it clears the selected gift details and posts its claim code name and
 * action to shouldShowDialog.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.PromoCodeRequest
import ui.message.Event
import app.delivery.promotion.PromotionDescriptionResponseEvent

class BagPromoUpdateHandler(val fragment: BagFragment) : (Event<*>) -> Unit {
    override fun invoke(p1: Event<*>) {
        val onlyRemovePromoCode = p1.getContentIfNotHandled() as PromoCodeRequest?
        onlyRemovePromoCode?.let {
            // Both steps need the fragment to be attached; otherwise the consumed request is
            // dropped.
            if (fragment.isAdded) {
                fragment.cartRepository.selectedGiftDetails = null
                fragment.viewModel.shouldShowDialog.postValue(
                    Event(
                        PromotionDescriptionResponseEvent(
                        null, null, it.claimCodeName, it.promoCodeAction
                    )
                    )
                )
            }
        }
    }
}
