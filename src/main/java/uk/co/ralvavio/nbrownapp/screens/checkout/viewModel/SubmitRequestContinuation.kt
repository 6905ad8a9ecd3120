/*
 * Sends a delivery speed update, which may be null, through the bag repository, with a
 * DeliverySubscriptionCallback for the same view model and request.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.DeliverySpeedRequest

class SubmitRequestContinuation(private val viewModel: CheckoutViewModel, private val request: DeliverySpeedRequest?) {
    operator fun invoke() {
        viewModel.bagRepository.updateDeliverySpeed(
            request,
            DeliverySubscriptionCallback(
                viewModel, request
            )
        )
    }
}
