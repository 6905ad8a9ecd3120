/*
 * Continues the delivery-item loop: a non-null failure pair becomes pendingRetry, then processing
 * resumes at index + 1.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import cart.CartItem

class DeliveryIndexCallback(
    private val viewModel: CheckoutViewModel,
    private val list: ArrayList<CartItem>,
    private val index: Int
) : (Pair<String, Int>?) -> Unit {
    override fun invoke(requestData: Pair<String, Int>?) {
        // A null leaves any earlier pendingRetry in place.
        requestData?.let { viewModel.pendingRetry = it }
        // continue with the next item
        viewModel.processDeliveryItems(index + 1, list)
    }
}
