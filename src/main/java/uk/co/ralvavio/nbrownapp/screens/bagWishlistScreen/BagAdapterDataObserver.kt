/*
 * Reacts once to the bag list's first insertion and settles the promo state. If the fragment is
 * waiting for an update, it resends the view model's pending promo request with force. Otherwise
 * it compares the selected gift's promotion code with the code applied to the cart, and then
 * either re-adds the item under the cart's code or clears the pending request and highlights a
 * deletion.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.constants.ItemAction
import androidx.recyclerview.widget.RecyclerView

class BagAdapterDataObserver(
    private val fragment: BagFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val recyclerView = fragment.binding.recyclerView
        // Unregisters itself before doing anything, so each registration handles only one
        // insertion.
        recyclerView.adapter?.unregisterAdapterDataObserver(this)

        if (fragment.isWaitingForUpdate) {
            val pendingRequest = fragment.viewModel.pendingPromoRequest
            if (pendingRequest != null) {
                fragment.processAddToBag(pendingRequest, force = true)
            }
        } else {
            val cart = fragment.cartRepository.cartLiveData.value
            val currentPromoCode = cart?.claimCodeName
            val selectedGift = fragment.cartRepository.selectedGiftDetails
            val selectedPromoCode = selectedGift?.promotionCode

            // Example: gift code "A" with no cart code clears the request and highlights a DELETE,
            // gift "A" with cart "B" re-adds under "B", and a missing or equal gift code re-adds
            // only if the cart has a code.
            if (selectedPromoCode != null && selectedPromoCode != currentPromoCode) {
                if (currentPromoCode == null) {
                    val viewModel = fragment.viewModel
                    viewModel.pendingPromoRequest = null
                    fragment.highlightAddedItem(null, ItemAction.DELETE.value, null)
                } else {
                    fragment.reAddItem(currentPromoCode)
                }
            } else if (currentPromoCode != null) {
                fragment.reAddItem(currentPromoCode)
            }
        }
    }
}
