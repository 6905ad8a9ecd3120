/*
 * Sends the delivery speed request through the bag repository, handing SelectDeliveryCallback the
 * same state and request for the result.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.DeliverySpeedRequest

class SelectDeliveryCoroutine(
    private val viewModel: CheckoutViewModel,
    private val request: DeliverySpeedRequest,
    private val state: Int,
) {
    operator fun invoke() {
        viewModel.bagRepository.updateDeliverySpeed(request, SelectDeliveryCallback(viewModel, state, request))
    }
}
