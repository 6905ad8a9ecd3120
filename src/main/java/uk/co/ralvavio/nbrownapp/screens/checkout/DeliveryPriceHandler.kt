/*
 * Turns a delivery subscription response into a one-unit bag item and adds it to the bag through
 * BagRepository. It shows loading first. AddDeliverySubscriptionCallback then receives the outcome
 * together with the same view model and product.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import ui.message.Event
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.AddDeliverySubscriptionCallback

class DeliveryPriceHandler(private val fragment: CheckoutDeliveryFragment) :
    (Event<DeliverySubscriptionInfoResponse>) -> Unit {
    override fun invoke(it: Event<DeliverySubscriptionInfoResponse>) {
        it.getContentIfNotHandled()?.let { deliverySubscription ->
            val productNo = deliverySubscription.productCode
            val optionNo = deliverySubscription.optionCode
            // The bag code joins product and option codes, e.g. "AB12" and "3" give "AB123".
            val productCode =
                "$productNo$optionNo"
            // A missing offer number becomes "0" and a missing price becomes 0.0f, so the bag item
            // can always be built.
            val offerNo = (deliverySubscription.offerNumber ?: 0).toString()
            val price = deliverySubscription.price?.toFloat() ?: 0.0f
            val productCode2 = deliverySubscription.productCode ?: ""
            val currentWeightKey =
                fragment.viewModel.getDeliveryLabel(true)
            val product = BagObject(
                productCode, 1, "", price, productDetailsObject = ProductDetailsObject(
                    productCode2, offerNo, currentWeightKey
                )
            )
            val checkoutViewModel = fragment.viewModel
            val safeContext = fragment.requireActivity()
            // Loading is posted before the add call starts, and the callback gets the view model
            // so it can react to the outcome.
            checkoutViewModel.loadingState.postValue(Event(true))
            BagRepository.getInstance().addToBag(
                product,
                AddDeliverySubscriptionCallback(checkoutViewModel, product),
                safeContext
            )
        }
    }
}
