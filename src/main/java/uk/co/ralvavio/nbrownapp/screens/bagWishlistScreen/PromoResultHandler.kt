/*
 * Handles one promo-code result event for the bag fragment. It takes the event's content once and
 * copies the message into the view model. Only while the fragment is added does it track ADD
 * actions, hide progress and choose a reaction by code. Codes 600 and 603 re-add the cart's claim
 * code, reload the bag, or show the message in the note or the promo row. Any other code marks the
 * free-gift header row with the claimed code and then shows the error.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.CheckoutCart
import app.constants.ItemAction
import ui.message.Event
import uk.co.ralvavio.nbrownapp.core.analytics.PromotionCodeInteractionEvent

class PromoResultHandler(private val fragment: BagFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null from getContentIfNotHandled ends the call before any state changes.
        val promoCodeError = (p1 as Event<PromoCodeErrorEvent?>).getContentIfNotHandled() ?: return
        val fragment = fragment

        // Set before the isAdded check, so the view model gets the message even when the fragment
        // is detached.
        fragment.viewModel.promoMessage.value = promoCodeError.message

        if (fragment.isAdded) {
            // Only ADD actions are tracked; the event carries the message, the claim code name and
            // false.
            if (promoCodeError.request.promoCodeAction == ItemAction.ADD.value) {
                fragment.analyticsService.trackEvent(
                    PromotionCodeInteractionEvent(
                        promoCodeError.message,
                        promoCodeError.request.claimCodeName,
                        false
                    )
                )
            }

            val message = promoCodeError.message
            val code = promoCodeError.code

            fragment.viewModel.isProgressVisible.value = Event(false)
            val bagAdapter = fragment.binding.recyclerView.adapter
            // When the adapter is missing or is some other type, only the error is shown.
            if (bagAdapter != null && bagAdapter is BagAdapter) {
                when (code) {
                    600, 603 -> {
                        // Order matters here. A claim code on the cart wins, then the
                        // already-applied text, and only then does 603 or 600 decide where the
                        // message goes. Example: 603 with no claim code puts the message in the
                        // item note, clears the promo row and scrolls to the top. 600 clears the
                        // note and shows the message in the promo row.
                        val claimCode = (fragment.cartRepository.cartLiveData.value as CheckoutCart?)?.claimCodeName
                        if (claimCode != null) {
                            fragment.reAddItem(claimCode)
                        } else if (message.contains("This code has already been applied to your cart")) {
                            fragment.shouldScrollToNewItem = true
                            fragment.reloadBag()
                        } else {
                            if (code == 603) {
                                fragment.updateItemNote(message)
                                bagAdapter.updatePromoCode(null, null, null, "")
                                fragment.binding.recyclerView.smoothScrollToPosition(0)
                            } else {
                                fragment.updateItemNote("")
                                bagAdapter.updatePromoCode(null, null, null, message)
                            }
                        }
                    }

                    else -> {
                        // Falls back to the selected gift's promotionCode when the cart has no
                        // claim code.
                        val claimCodeName =
                            (fragment.cartRepository.cartLiveData.value
                                    as CheckoutCart?)?.claimCodeName
                                ?: fragment.cartRepository.selectedGiftDetails?.promotionCode
                        if (claimCodeName != null) {
                            // Clear the loading state of the free gift header row and show the claimed code
                            val dataList = bagAdapter.differ.currentList
                            for ((index, bagPageObject) in dataList.withIndex()) {
                                // Only the first row with itemType 2 is updated, and the cast
                                // throws if an earlier row is not a BagPageObject. The row is
                                // changed in place, so notifyItemChanged is needed because no new
                                // list reaches the differ.
                                if ((bagPageObject as BagPageObject).itemType == 2) {
                                    (dataList[index] as BagPageObject).apply {
                                        promoLoading = false
                                        promoCodeClaimed = claimCodeName
                                        promoCodeErrMsg = null
                                    }
                                    bagAdapter.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                        // Runs whether or not a gift row was updated.
                        fragment.showError(code, message)
                    }
                }
            } else {
                fragment.showError(code, message)
            }

        }
    }
}
