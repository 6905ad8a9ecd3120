/*
 * Routes taps on the checkout delivery screen to the owning fragment, with one listener per
 * clickable view chosen by an integer action code. Each branch reads or writes state held by the
 * fragment and its view models, such as the selected delivery option, the click-and-collect state
 * and the bag repository, and most branches report the interaction through the fragment's
 * analytics service. The continue action is the only branch that posts the activity event to the
 * checkout view model: it first checks the selection and the bag total, and shows a snackbar
 * through the view model's error event when a check fails.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.Manifest
import android.view.View
import app.clickcollect.model.DeliveryOptionsViewModel
import app.ui.components.TextOrResource
import app.content.model.AnalyticsErrorLogger
import java.math.BigDecimal
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import uk.co.ralvavio.nbrownapp.helpers.TimerHolder
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.SplitBagAdapter

/**
 * The action code is fixed at construction, so one fragment can hand out several listeners that
 * differ only in which branch of onClick they run; a code outside 0 to 7 falls into the
 * click-and-collect selection branch.
 */
class CheckoutDeliveryClickListener(
    val fragment: CheckoutDeliveryFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each action value belongs to a different clickable view of the delivery screen
        when (action) {
            // Shows the bag items that match the selected delivery type in a list bottom sheet;
            // nothing happens when no delivery option is selected, and an unset bag becomes an
            // empty list, so the sheet can still open with no rows.
            0 -> fragment.viewModel.let {
                val delivery = it.deliveryState.selectedDeliveryOption
                if (delivery != null) {
                        val bagObjects = fragment.bagRepository.bagObjectsLiveData.value ?: emptyList()
                        val filteredBagObjects = DeliveryOptionsViewModel.filterBagObjects(
                            bagObjects,
                            delivery.deliveryType
                        )
                        val adapter = SplitBagAdapter(filteredBagObjects)
                        // The null-checked calls skip the sheet silently when the fragment has no
                        // checkout activity or that activity has no bottom sheet.
                        fragment.checkoutActivity?.bottomSheet?.showListSheet(
                            view.context,
                            adapter,
                            fragment.requireContext().getString(R.string.split_bag_items),
                            null
                        )
                }
            }

            1 -> {
                fragment.analyticsService.trackEvent(
                    DeliveryInteractionEvent(DeliveryOption.POSTCODE_SEARCH))
                fragment.searchPostcode()
            }

            2 -> {
                // The context check skips the permission request while the fragment is detached;
                // fine and coarse location are asked for in one launch, and the result goes to the
                // callback registered with locationPermissionRequest.
                if (fragment.context != null)
                    fragment.locationPermissionRequest.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
            }

            // Runs the same location permission request as action 2, so both views lead into the
            // same permission flow.
            3 -> {
                if (fragment.context != null)
                    fragment.locationPermissionRequest.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
            }

            4 -> {
                // A null delivery cost is passed as zero, so the order summary always receives an
                // amount.
                fragment.checkoutActivity?.showOrderSummary(
                    false, fragment.deliveryCost
                        ?: BigDecimal.ZERO,
                    ""
                )
            }

            5 -> fragment.viewModel.let {
                // The debounce gate drops this tap when tryAcquire refuses it, which keeps quick
                // repeated taps from posting the continue event and the address update more than
                // once.
                if (ClickDebounce.tryAcquire()) {
                    // A null isDelivery value counts as not delivery, so control falls through to
                    // the click-and-collect check.
                    val delivery = it.isDelivery.value == true
                    val bagRepository = fragment.bagRepository
                    if (delivery) {
                        if (fragment.validateSelection()) {
                            val total = bagRepository.getTotalPrice(null, false)
                            // A null bag total is treated as bad order data: a non-fatal warning
                            // is logged and the order-data snackbar is shown instead of
                            // continuing.
                            if (total != null) {

                                val deliveryType = fragment.viewModel.deliveryState.selectedDeliveryOption?.deliveryType
                                // The continue event is tracked only when the selected delivery
                                // type maps to an analytics type; a missing or unmapped type still
                                // lets the checkout continue, just without the event.
                                CheckoutDeliveryFragment.toAnalyticsDeliveryType(deliveryType)?.let { analyticsDeliveryType ->
                                    fragment.analyticsService.trackEvent(
                                        DeliveryInteractionEvent(
                                            DeliveryOption.CONTINUE_TO_PAYMENT, analyticsDeliveryType)
                                    )
                                }
                                // Posts the activity event before updating the delivery address;
                                // the click-and-collect path below makes the same two calls with
                                // the same arguments.
                                BasePaymentCardFragment.postActivityEvent(
                                    fragment.checkoutViewModel,
                                    true
                                )
                                it.updateDeliveryAddress(1, false)
                            } else {
                                AnalyticsErrorLogger.logNonFatal(
                                    "native_checkout_delivery_error",
                                    "Warning",
                                    Exception("continuePaymentByDelivery null order value , ${AnalyticsErrorLogger.describeContext()}")
                                )
                                it.errorEvent.value =
                                    Event(
                                        SnackbarMessage(
                                            TextOrResource(
                                                fragment.getString(
                                                    R.string.price_msg_error_order_data
                                                )
                                            )
                                        )
                                    )
                            }
                        }
                    } else {
                        // With neither delivery nor click and collect chosen, the user is asked to
                        // choose a delivery method instead of continuing.
                        if (fragment.viewModel.isClickAndCollect.value == true) {
                            if (fragment.validateSelection()) {
                                val total = bagRepository.getTotalPrice(null, false)
                                if (total != null) {

                                    // Unlike the delivery path, the click-and-collect event always
                                    // carries the fixed click-and-collect type.
                                    fragment.analyticsService.trackEvent(
                                        DeliveryInteractionEvent(
                                            DeliveryOption.CONTINUE_TO_PAYMENT, DeliveryOption.DELIVERY_TYPE_CC)
                                    )

                                    BasePaymentCardFragment.postActivityEvent(
                                        fragment.checkoutViewModel,
                                        true
                                    )
                                    it.updateDeliveryAddress(1, false)
                                } else {
                                    AnalyticsErrorLogger.logNonFatal(
                                        "native_checkout_delivery_error",
                                        "Warning",
                                        Exception("continuePaymentByCC null order value , ${AnalyticsErrorLogger.describeContext()}")
                                    )
                                    it.errorEvent.value =
                                        Event(
                                            SnackbarMessage(
                                                TextOrResource(
                                                    fragment.getString(
                                                        R.string.price_msg_error_order_data
                                                    )
                                                )
                                            )
                                        )
                                }
                            }
                        } else {
                            it.errorEvent.value = Event(
                                SnackbarMessage(
                                    TextOrResource(
                                        fragment.getString(
                                            R.string.choose_delivery_method
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }

            6 -> {
                if (fragment.context != null) {
                    // Acts only when the fragment is attached and a collection shop is selected;
                    // otherwise the tap is ignored.
                    val item = fragment.viewModel.clickAndCollectState.selectedShopId
                    item?.let { selectedItem ->
                        fragment.viewModel.updateCollectionStore(
                            1
                        )
                    }
                }
            }

            7 -> {
                fragment.analyticsService.trackEvent(
                    DeliveryInteractionEvent(DeliveryOption.CHANGE_ADDRESS))
                // Opens the delivery details sheet after tracking the change-address interaction;
                // nothing opens when the fragment has no checkout activity.
                fragment.checkoutActivity?.showDeliveryDetailsSheet(
                    false
                )
            }

            else -> fragment.viewModel.let {
                // Switches the screen to click and collect: the view model selection, the
                // isDelivery flag and the shown total are updated, and error boxes are cleared
                // before the interaction is tracked.
                it.selectClickAndCollect()
                fragment.viewModel.isDelivery.value = false
                fragment.updateTotalPrice()
                fragment.clearErrorBoxes()

                fragment.analyticsService.trackEvent(
                    DeliveryInteractionEvent(DeliveryOption.DELIVERY_METHOD_CC))

                // Runs an automatic postcode search only on the first switch, and only when the
                // flag is explicitly false, so a null flag skips it too. The flag is set before
                // the postcode is read, so a cart with no shipping postcode on the first tap still
                // uses up the one search. Example: the first tap with a cart postcode fills the
                // search input and searches; a second tap finds the flag true and does nothing
                // here.
                if (fragment.viewModel.clickAndCollectState.autoSearchAlready.value == false) {
                    it.clickAndCollectState.autoSearchAlready.value = true

                    val postcode = fragment.bagRepository.cartLiveData.value?.shippingAddress?.postcode
                    postcode?.let {
                        fragment.viewModel.clickAndCollectState.postcodeSearchInput.value = it
                        fragment.searchPostcode()
                    }
                }
            }
        }
    }
}
