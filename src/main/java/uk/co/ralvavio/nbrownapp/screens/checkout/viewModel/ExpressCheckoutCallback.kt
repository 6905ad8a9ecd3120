/*
 * Decides whether to follow a completed list request with an express delivery speed update, whose
 * result DeliverySubscriptionCallback handles. Errors clear loading and show the message and code
 * as a snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import app.checkout2.DeliverySpeedRequest
import app.ui.components.TextOrResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * On success selects express delivery for the cart, unless express delivery is not
 * available at the address while lastLoginState is set.
 */
internal class ExpressCheckoutCallback(private val viewModel: CheckoutViewModel): ResultCallback<List<*>> {
    override fun onError(code: Int, message: String) {
        viewModel.run {
            loadingState.postValue(Event(false))
            errorEvent.postValue(Event(SnackbarMessage(TextOrResource(message), code)))
        }
    }

    override fun onSuccess(response: List<*>) {
        viewModel.run {
            val cart = bagRepository.cartLiveData.getValue()
            val deliveryDetails = cart?.expressDeliveryDetails

            // Stops only when lastLoginState is true and the cart is null or express is not
            // confirmed at the address. For example, expressAvailableAtAddress null with
            // lastLoginState true returns here, while lastLoginState false goes on to the update
            // even with a null cart.
            if ((cart == null || deliveryDetails?.expressAvailableAtAddress != true) && lastLoginState.getValue() == true) {
                loadingState.postValue(Event(false))
                // Loading is cleared and a shipping update posted so the screen does not stay
                // waiting when no update is made.
                this.shippingUpdates.postValue(Event(true))
                return
            }
            // The date and time fields are empty strings for an express request.
            val deliverySpeedRequest = DeliverySpeedRequest(
                "EXPRESS",
                "",
                "",
                bagRepository.sessionId
            )
            // The update runs on the IO dispatcher in viewModelScope, so it is cancelled if the
            // view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                bagRepository.updateDeliverySpeed(
                    deliverySpeedRequest,
                    DeliverySubscriptionCallback(viewModel, deliverySpeedRequest)
                )
            }
        }
    }
}
