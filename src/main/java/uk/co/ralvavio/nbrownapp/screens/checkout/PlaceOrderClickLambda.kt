/*
 * Handles a one-shot place-order event from the payment screen and routes it by the fragment's
 * state. With a credit account it hands off to the view model's loadGPayPaymentData. Otherwise it
 * first checks that order pricing is present, then validates and submits a pay-now card payment or
 * a pay-later credit payment, logging analytics on each path. Failures surface as general error
 * events or a scroll to the error section.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import analytics.AnalyticsProvider
import androidx.appcompat.app.AlertDialog
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import params.BundleBuilder
import util.PaymentType
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentMethodType
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

internal class PlaceOrderClickLambda(private val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val booleanEvent = it as Event<Boolean>
        // A null content or a false value ends the call without any action.
        val shouldStart = booleanEvent.getContentIfNotHandled() ?: return
        if (!shouldStart) return

        // This branch is taken before the price check below, so it runs even when subtotal or
        // shipping cost is missing.
        if (fragment.hasCreditAccount) {
            val paymentBaseViewModel = fragment.viewModel
            val checkoutActivity = fragment.checkoutActivity
            val priceTextFormatter = fragment.checkoutActivity?.getTextFormatter()
            val disableContinueButtonAction = DisableContinueButtonAction(fragment)
            val showGeneralErrorAction = ShowGeneralErrorAction(fragment)
            paymentBaseViewModel.loadGPayPaymentData(
                checkoutActivity,
                priceTextFormatter,
                disableContinueButtonAction,
                showGeneralErrorAction,
                false
            )
        } else {
            val checkoutRepository = fragment.bagRepository
            // If either the subtotal or the cart's shipping cost is missing, an error snackbar is
            // posted and the call stops before any payment type is examined.
            if (checkoutRepository.subtotal == null || checkoutRepository.cartLiveData.value?.shippingCost == null) {
                val errorMessage = SnackbarMessage(TextOrResource(fragment.getString(StringResourceIds.price_msg_error_order_data)))
                fragment.viewModel.generalErrorEvent.postValue(Event(errorMessage))
                return
            }

            if (fragment.viewModel.isPayNow.value == true) {
                val shouldValidate = fragment.viewModel.isPayNow.value == true
                fragment.updateCardErrors(fragment.viewModel.cardDetails, shouldValidate)
                val cardInfoValidator = fragment.createPaymentCardState(true, true)
                if (cardInfoValidator.isValid) {
                    // A valid card is submitted only when getTotalPrice returns non-null, yet the
                    // analytics below still record the tap.
                    val totalPrice = BagUtils.getInstance().getTotalPrice(null, true)
                    if (totalPrice != null) {
                        BasePaymentCardFragment.postActivityEvent(fragment.getBaseActivity(), true)
                        fragment.viewModel.updateExpiredSavedCard(totalPrice, false)
                    }
                } else {
                    // Invalid details scroll the container to the error section's current y offset
                    // and post Event(false) to clear loading.
                    BasePaymentCardFragment.scrollToViewVertically(
                        fragment.binding.scrollContainer,
                        fragment.binding.summarySection.llErrorContent,
                        fragment.binding.summarySection.llErrorContent.y.toInt()
                    )
                    fragment.viewModel.isLoading.setValue(Event(false))
                }

                // This path logs analytics whether or not validation passed.
                AnalyticsProvider.getInstance().trackPaymentPageCta("Place Order")
                val analyticsProvider = AnalyticsProvider.getInstance()
                val deliveryType = checkoutRepository.cartSummary?.deliveryType
                val hasExpressShipping = checkoutRepository.cartSummary?.hasExpressShipping ?: false
                analyticsProvider.trackDeliveryAndPayment(
                    deliveryType,
                    hasExpressShipping,
                    PaymentType.CARD.value)

                // In this interaction event, pay-now is labelled as the cash payment method.
                fragment.analyticsService.trackEvent(PaymentInteractionEvent(
                    PaymentAnalyticsLabel.PLACE_ORDER,
                    fragment.getDeliveryType(),
                    PaymentMethodType.CASH
                ))
            } else if (fragment.viewModel.isPayLater.value == true) {
                // Pay-later requires credit eligibility; otherwise the user is sent to open a
                // credit account and nothing is submitted.
                if (fragment.viewModel.creditPayment.creditEligibleLiveData.value == true) {
                    val isCreditSelected = fragment.viewModel.creditPayment.creditSelectedLiveData.value == true
                    fragment.updateCardErrors(fragment.viewModel.cardDetails, isCreditSelected)
                    val analyticsProvider = AnalyticsProvider.getInstance()
                    val creditLimit = checkoutRepository.customerDetails?.creditLimit
                    val subtotal = checkoutRepository.subtotal
                    val orderTotal = checkoutRepository.cartSummary?.orderTotal
                    // open_to_buy is logged only when all three amounts are known and the credit
                    // limit is below subtotal plus orderTotal; for example, a limit of 100 against
                    // 80 plus 30 (110) logs it, but a limit of 120 does not.
                    if (creditLimit != null && subtotal != null && orderTotal != null) {
                        val totalWithShipping = subtotal.add(orderTotal)
                        if (creditLimit.compareTo(totalWithShipping) < 0) {
                            val bundleBuilder = BundleBuilder()
                            val subtotalValue = subtotal.toDouble()
                            val bundle = bundleBuilder.bundle
                            bundle.putDouble("total_order_value", subtotalValue)
                            bundle.putDouble("total_order_value_including_shipping", totalWithShipping.toDouble())
                            val firebaseAnalyticsManager =
                                analyticsProvider.analyticsInstance
                            firebaseAnalyticsManager.logEvent(
                                bundle,
                                "open_to_buy"
                            )
                        }
                    }
                    AnalyticsProvider.getInstance().trackDeliveryAndPayment(
                        checkoutRepository.cartSummary?.deliveryType,
                        checkoutRepository.cartSummary?.hasExpressShipping ?: false,
                        PaymentType.CREDIT.value)
                    fragment.analyticsService.trackEvent(PaymentInteractionEvent(
                        PaymentAnalyticsLabel.PLACE_ORDER,
                        fragment.getDeliveryType(),
                        PaymentMethodType.CREDIT
                    ))

                    // Unlike pay-now, the second validation flag follows whether credit is
                    // selected.
                    val cardInfoValidator = fragment.createPaymentCardState(
                        true, fragment.viewModel.creditPayment.creditSelectedLiveData.value == true)
                    if (cardInfoValidator.isValid) {
                        // In the mock environment with credit selected, a yes/no dialog is shown
                        // with listener actions 1 and 2, and no payment starts here.
                        if (BaseCheckoutRepository.isMockPdsEnvironment &&
                            fragment.viewModel.creditPayment.creditSelectedLiveData.value == true) {

                            val builder = AlertDialog.Builder(
                                fragment.requireContext(),
                                StyleResources.NBAlertDialog)

                            builder.setTitle(String.format(fragment.requireContext().getString(StringResourceIds.part_payment_mock_title)))
                            builder.setMessage(String.format(fragment.requireContext().getString(StringResourceIds.part_payment_mock_desc)))
                            builder.setPositiveButton(StringResourceIds.yes, CheckoutDialogClickListener(fragment, 1))
                            builder.setNegativeButton(StringResourceIds.no, CheckoutDialogClickListener(fragment, 2))
                            builder.show()
                        } else {
                            BasePaymentCardFragment.postActivityEvent(fragment.getBaseActivity(), true)
                            fragment.viewModel.isLoading.postValue(Event(true))
                            fragment.viewModel.proceedCreditOnlyPayment()
                        }
                        // On this path the CTA is tracked only after validation passes.
                        AnalyticsProvider.getInstance().trackPaymentPageCta("Place Order")
                    } else {
                        BasePaymentCardFragment.scrollToViewVertically(
                            fragment.binding.scrollContainer,
                            fragment.binding.summarySection.llErrorContent,
                            fragment.binding.summarySection.llErrorContent.y.toInt()
                        )
                    }
                } else {
                    fragment.openCreditAccount()
                }
            } else {
                // Reached when neither isPayNow nor isPayLater is true.
                val errorMessage = SnackbarMessage(TextOrResource(fragment.getString(StringResourceIds.choose_payment_method)))
                fragment.viewModel.generalErrorEvent.postValue(Event(errorMessage))
            }
        }
    }
}
