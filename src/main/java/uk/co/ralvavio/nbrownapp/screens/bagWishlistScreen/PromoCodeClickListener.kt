/*
 * Handles clicks on a bag row's promo code controls, choosing the behaviour by the action number
 * fixed at construction. Action 0 applies the typed code, 1 removes the current code, and any
 * other value shows the promo terms. Every branch reaches the fragment through the row's
 * bagOptions, which must be a LargeItemInfoListener because the hard cast throws otherwise.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.app.Activity
import android.view.View
import app.checkout2.PromoCodeRequest
import app.constants.FetchMode
import app.constants.ItemAction
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils

class PromoCodeClickListener(val owner: BagItemViewHolder, val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            // apply the promo code
            0 -> {
                // The Activity is found from the row view's context so the soft keyboard can be
                // hidden before the request is sent.
                val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(owner.itemView.context) as Activity
                HtmlUtils.hideKeyboard(activity)
                // Surrounding whitespace is trimmed, so " save10 " is sent as "save10".
                val promo = owner.binding.etPromoCode.text?.trim().toString()
                with(owner.bagOptions as LargeItemInfoListener) {
                    fragment.processAddToBag(
                        PromoCodeRequest(
                            promo,
                            ItemAction.ADD.value,
                            fragment.cartRepository.sessionId,
                            FetchMode.REACTIVE.value
                        ),
                        false
                    )
                }
                // Clears the promo input once processAddToBag returns; only the apply branch does
                // this.
                owner.resetPromoView()
            }
            // remove the promo code
            1 -> {
                // The remove request carries the cart id in place of a code, or an empty string
                // when no cart is loaded, together with the DELETE action.
                with(owner.bagOptions as LargeItemInfoListener) {
                    fragment.processAddToBag(
                        PromoCodeRequest(
                            fragment.cartRepository.cartLiveData.value?.cartId ?: "",
                            ItemAction.DELETE.value,
                            fragment.cartRepository.sessionId,
                            FetchMode.REACTIVE.value
                        ),
                        false
                    )
                }
            }
            // show the T & C dialog
            else -> {
                with(owner.bagOptions as LargeItemInfoListener) {
                    // A cached promotion description is shown directly in a text sheet titled with
                    // the terms string.
                    fragment.cartRepository.selectedGiftDetails?.promotionDescription?.let { description ->
                        fragment.optionsBottomSheet.showTextSheet(
                            fragment.requireContext(), description,
                            fragment.requireContext().getString(R.string.promo_code_t_and_c_title)
                        )
                    } ?: run {
                        // With no cached description, claimPromoCode is called with the cart id as
                        // both key and request code, plus the flags false and true. A missing or
                        // empty id does nothing.
                        fragment.cartRepository.cartLiveData.value?.cartId?.let { cartId ->
                            if (cartId.isNotEmpty())
                                fragment.viewModel.claimPromoCode(
                                    cartId,
                                    PromoCodeRequest(
                                        cartId,
                                        ItemAction.ADD.value,
                                        fragment.cartRepository.sessionId,
                                        FetchMode.REACTIVE.value
                                    ),
                                    false,
                                    true
                                )
                        }
                    }
                }
            }
        }
    }
}
