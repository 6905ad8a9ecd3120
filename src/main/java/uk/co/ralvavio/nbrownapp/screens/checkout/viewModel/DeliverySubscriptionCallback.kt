/*
 * Handles the result of a delivery speed update. On success it tracks shipping info and stores the
 * express cost as the selected delivery in gpayAmountMyAccount. On error it logs failures other
 * than network errors. Both outcomes then clear loading and post a shipping update.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.CheckoutCart
import app.checkout2.DeliverySpeedRequest
import app.constants.DeliveryType
import app.checkout.CartSummary
import java.math.BigDecimal
import app.content.model.AnalyticsErrorLogger
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class DeliverySubscriptionCallback(
    private val viewModel: CheckoutViewModel,
    private val request: DeliverySpeedRequest
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors are not logged. Other failures are logged with the saved state and the
        // request that failed.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logError(
                "shopping_cart_service_error",
                "Error",
                Exception("setNextDayDeliveryForDeliverySubscription() - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()} , state: ${viewModel.savedState} , request: $request")
            )
        }

        // The same two events are posted on success, so the screen refreshes its shipping section
        // even after a failure.
        viewModel.run {
                loadingState.postValue(Event(false))

                shippingUpdates.postValue(Event(true))
        }
    }

    override fun onSuccess(cart: Any) {
        viewModel.run {

                trackAddShippingInfo()

                // The cart is cast to CheckoutCart, so any other type throws ClassCastException. A
                // missing express cost becomes zero; for example, null express details give
                // CartSummary(EXPRESS, 0).
                val selectedDelivery = CartSummary(
                    DeliveryType.EXPRESS,
                    (cart as CheckoutCart).expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO,
                )

                gpayAmountMyAccount.selectedDelivery = selectedDelivery
                loadingState.postValue(Event(false))

                shippingUpdates.postValue(Event(true))
        }
    }
}
