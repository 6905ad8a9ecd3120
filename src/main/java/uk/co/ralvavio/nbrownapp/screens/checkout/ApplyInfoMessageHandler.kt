/*
 * Handles a promo-code result event on the payment screen: for fresh content and a fragment that
 * is still attached, it clears the loading flag, refreshes the price label and shows any eligible
 * cart promotion description in the footer.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import ui.message.Event
import app.checkout2.PromoCodeRequest

class ApplyInfoMessageHandler(
    private val viewModel: PaymentFragment
) : (Event<PromoCodeRequest>) -> Unit {

    override fun invoke(event: Event<PromoCodeRequest>) {
        // Work runs only when getContentIfNotHandled returns content; a null result skips the
        // whole update.
        event.getContentIfNotHandled()?.run {
            with(viewModel) {
                if (this.isAdded) {
                    this.paymentViewModel.isLoading.value = Event(content = false)
                    updatePriceLabel()
                    this.paymentViewModel.gPayStatus.value?.eligibleCartPromotionDetails?.let {
                        with(binding.footerSection) {
                            descriptionContainer.visibility = View.VISIBLE
                            description.text = it.promotionDescription
                            // Ellipsis can only be checked after the text is laid out, so the
                            // check waits for a layout pass; that listener removes itself after
                            // one pass.
                            description.viewTreeObserver.addOnGlobalLayoutListener(
                                EllipsisLayoutListener(viewModel = viewModel)
                            )
                        }
                    }
                }
            }
        }
    }
}
