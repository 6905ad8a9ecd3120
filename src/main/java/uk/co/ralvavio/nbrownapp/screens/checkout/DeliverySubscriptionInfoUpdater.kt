/*
 * Publishes a captured delivery-subscription response to the checkout view model as an Event; a
 * null response sets the value to null.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event
import app.delivery.promotion.DeliverySubscriptionInfoResponse

class DeliverySubscriptionInfoUpdater(
  private val viewModel: CheckoutDeliveryFragment,
  private val deliverySubscriptionInfoResponse: DeliverySubscriptionInfoResponse?
) : () -> Unit {

  override fun invoke() {
    viewModel.checkoutViewModel.deliverySubscriptionInfo.value =
      deliverySubscriptionInfoResponse?.let { Event(it) }
  }
}
