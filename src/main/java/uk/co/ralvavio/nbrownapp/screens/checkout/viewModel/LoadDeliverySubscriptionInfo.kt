/*
 * Fetches delivery subscription info and routes the result to a DeliverySubscriptionInfoCallback.
 * In the mock PDS environment it skips the network and passes a fixed response to the callback's
 * onSuccess on the main dispatcher. Otherwise it calls the promotion service through
 * launchWithNonFatalEvent, passing the callback and its analytics event names.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.delivery.promotion.DeliverySubscriptionInfoRequest
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion.createPromotionService

class LoadDeliverySubscriptionInfo(
    private val request: DeliverySubscriptionInfoRequest,
    private val showLoadingAndBottomSheet: Boolean,
    private val viewModel: CheckoutViewModel
) {
    operator fun invoke() {
        val callback = DeliverySubscriptionInfoCallback(showLoadingAndBottomSheet, viewModel, request)
        val promotionService = createPromotionService()
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Mock environment answers with canned delivery subscription info
            val response = DeliverySubscriptionInfoResponse(
                "DELIVERY SUBSCRIPTION INFORMATION - Success", false, true, true, BigDecimal("10.99"),
                "GBP", "RV139", "01", 3014, "Sign up for 12 months of unlimited next day delivery. " +
                        "To take advantage of this offer\t simply `Add Delivery Subscription? to your bag " +
                        "and the delivery offer will be automatically applied to your order at checkout."
            )
            // The main dispatcher is needed because onSuccess may set LiveData values, such as
            // loadingState.value, and setValue must run on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess(response)
            }
        } else promotionService.launchWithNonFatalEvent(
            { promotionService.service.getDeliverySubscriptionInfo(request) }, callback, "promo_call",
            "promo_details_service_error", 1
        )
    }
}
