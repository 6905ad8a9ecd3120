/*
 * Reacts to a delivery subscription paired with a flag, but only while the fragment is resumed;
 * otherwise the update is dropped. When the flag is true, it opens the delivery details sheet for
 * the selected payment option. When false, it refreshes the unlimited delivery banner and syncs
 * the bag's delivery item with the response.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.lifecycle.Lifecycle
import dagger.hilt.android.internal.managers.ViewComponentManager
import ui.message.Event
import app.delivery.promotion.DeliverySubscriptionInfoResponse

class DeliverySubscriptionHandler(private val fragment: CheckoutDeliveryFragment) :
    (Pair<DeliverySubscriptionInfoResponse, Boolean>) -> Unit {
    override fun invoke(it: Pair<DeliverySubscriptionInfoResponse, Boolean>) {
        if ((fragment).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val first = it.first
            val second = it.second
            if (second) {
                // The cast requires the context to be a Hilt FragmentContextWrapper; any other
                // context type throws ClassCastException.
                fragment.context?.let { context ->
                    fragment.viewModel.selectedPaymentOption.value?.let {
                        fragment.showDeliveryDetailsSheet(
                            context as ViewComponentManager.FragmentContextWrapper,
                            it
                        )
                    }
                }
            } else {
                fragment.viewModel.selectedPaymentOption.value?.let {
                    fragment.updateUnlimitedDeliveryBanner(
                        it
                    )
                }
                val checkoutViewModel = fragment.viewModel
                val product = checkoutViewModel.findSelectedItem()
                if (product != null) {
                    // The bag delivery is updated only if product or option code differs, so a
                    // matching item causes no extra request.
                    if (product.productNo != first.productCode ||
                        product.productOptionNo != first.optionCode
                    ) {
                        checkoutViewModel.updateBagDelivery(product, first)
                    }
                } else {
                    // With no selected item, a shipping update event is posted instead.
                    checkoutViewModel.shippingUpdates.postValue(Event(true))
                }
            }
        }
    }
}
