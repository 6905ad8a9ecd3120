package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout2.CheckoutCart
import app.checkout2.DeliverySpeedRequest
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriod
import app.content.model.AnalyticsErrorLogger
import app.constants.DeliveryType
import app.checkout.CartSummary
import ui.message.ApiFailObject
import ui.message.Event
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class SelectDeliveryCallback(
    val viewModel: CheckoutViewModel,
    val state: Int,
    val request: DeliverySpeedRequest,
) : ResultCallback<CheckoutCart> {
    override fun onError(
        errorCode: Int,
        message: String,
    ) {
        // Network errors are not logged as non-fatal; every other failure is, along with state and
        // request.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val error = Exception(
                "scSelectDelivery - error: ($message , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                    " , state: $state" +
                    " , request: $request",
            )
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error", "Error",
                error,
            )
        }
        // In state 2 only cart errors are reported
        if (state != 2 || CheckoutUtils.isCartError(errorCode)) {
            // When state 2 gets a non-cart error, loading is not cleared here and no failure event
            // is sent.
            viewModel.loadingState.postValue(Event(false))
            viewModel.updateEvent.l(
                Event(
                    ApiFailObject(
                        CheckoutStep.SC_SELECT_DELIVERY.ordinal,
                        message,
                        errorCode,
                        state == 0,
                        CheckoutUtils.isCartError(errorCode),
                        state,
                    ),
                ),
            )
        }
    }

    /**
     * Tracking and clearing loading happen for every state. State 0 records the option and
     * navigates, state 1 raises deliverySuccessEvent, and any other state does nothing more.
     */
    override fun onSuccess(cart: CheckoutCart) {
        viewModel.trackAddShippingInfo()
        viewModel.loadingState.postValue(Event(false))
        if (state == 0) {
            viewModel.isDelivery.postValue(true)
            // Any delivery mode code other than "EXPRESS" or "NOM" is treated as standard
            // delivery.
            if (request.deliveryModeCode == "EXPRESS") {
                viewModel.deliveryState.selectedDeliveryOption =
                    CartSummary(
                        DeliveryType.EXPRESS,
                        if (cart.expressDeliveryDetails == null) {
                            BigDecimal.ZERO
                        } else {
                            cart.expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO
                        },
                    )
            } else if (request.deliveryModeCode == "NOM") {
                // The time of day maps only "AM" and "PM". Null or any other value gives
                // ServicePeriod.NO.
                viewModel.deliveryState.selectedDeliveryOption =
                    CartSummary(
                        deliveryType = DeliveryType.NOM,
                        price =
                            if (cart.nominatedDeliveryDetails == null) {
                                BigDecimal.ZERO
                            } else {
                                val cost = cart.nominatedDeliveryDetails?.nominatedPandPCost
                                cost ?: BigDecimal.ZERO
                            },
                        deliverySlot =
                            NominatedDaySlot(
                                if (BagUtils.isOfferActive(
                                        cart.nominatedDeliveryDetails?.nominatedDate,
                                        cart.nominatedDaySlots
                                    )
                                ) {
                                    cart.nominatedDeliveryDetails?.nominatedDate
                                } else {
                                    null
                                },
                                when (cart.nominatedDeliveryDetails?.nominatedTimeOfDay) {
                                    "AM" -> ServicePeriod.AM
                                    "PM" -> ServicePeriod.PM
                                    else -> ServicePeriod.NO
                                },
                                cart.nominatedDeliveryDetails?.nominatedAvailableAtAddress,
                            ),
                    )
            } else {
                viewModel.deliveryState.selectedDeliveryOption =
                    CartSummary(
                        DeliveryType.STANDARD,
                        if (cart.standardDeliveryDetails == null) {
                            BigDecimal.ZERO
                        } else {
                            cart.standardDeliveryDetails?.standardPandPCost ?: BigDecimal.ZERO
                        },
                    )
            }
            // Choosing a home delivery mode turns click and collect off.
            viewModel.isClickAndCollect.postValue(false)
            viewModel.navigationEvent.postValue(Event(false))
            viewModel.navigationEvent.postValue(Event(true))
        } else if (state == 1) {
            viewModel.deliverySuccessEvent.postValue(Event(true))
        }
    }
}
