/*
 * Handles clicks on the choose-amount screen by a fixed action id. Ids 0 to 2 pick the minimum,
 * current-balance or other-amount option: each records an analytics event and sets the view
 * model's selection, info-box and button flags, and other amount then navigates on. Ids 3 and 4
 * both navigate to payment method, 5 finishes the activity, and any other id opens the activity's
 * bottom sheet or finishes it depending on the up-to-date flag.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import android.view.View
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.core.analytics.CurrentBalanceEvent
import uk.co.ralvavio.nbrownapp.core.analytics.MinimumPaymentEvent
import uk.co.ralvavio.nbrownapp.core.analytics.OtherAmountEvent
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAmountOptionEvent
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.StringResourceIds

class ChooseAmountClickListener(
    private val owner: ChooseAmountFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The analytics amount is formatted with the fragment's priceFormatter and
                // currency string, not with the activity's formatter.
                owner.analyticsService.trackEvent(
                    PaymentAmountOptionEvent(
                        MinimumPaymentEvent(
                            owner.priceFormatter.formatPrice(
                                owner.paymentViewModel.minimumBalance,
                                owner.getString(StringResourceIds.currency_symbol)
                            )
                        )
                    )
                )
                val context = owner.requireContext()
                owner.paymentViewModel.run {
                    minimumPaymentSelected.value = true
                    currentBalancePaymentSelected.value = false
                    // With a minimum of 25.00 the warning shows and the button enables; at 0 or
                    // below the green box shows the up-to-date text instead and the button stays
                    // disabled.
                    warningInfoBoxVisible.value = minimumBalance > BigDecimal(0)
                    greenInfoBoxVisible.value = minimumBalance <= BigDecimal(0)
                    paymentBtnEnabled.value = minimumBalance > BigDecimal(0)
                    if (minimumBalance <= BigDecimal(0)) {
                        greenInfoBoxText.value = context.getString(StringResourceIds.payments_up_to_date)
                    }
                }
            }
            1 -> {
                owner.analyticsService.trackEvent(
                    PaymentAmountOptionEvent(
                        CurrentBalanceEvent(
                            owner.priceFormatter.formatPrice(
                                owner.paymentViewModel.currentBalance,
                                owner.getString(StringResourceIds.currency_symbol)
                            )
                        )
                    )
                )
                val context = owner.requireContext()
                owner.paymentViewModel.run {
                    minimumPaymentSelected.value = false
                    currentBalancePaymentSelected.value = true
                    warningInfoBoxVisible.value = false
                    greenInfoBoxVisible.value = true
                    // The green box shows either way; above zero it carries the advice text and
                    // the button enables, at zero or below the up-to-date text with the button
                    // disabled.
                    paymentBtnEnabled.value = currentBalance > BigDecimal(0)
                    greenInfoBoxText.value = context.getString(
                        if (currentBalance > BigDecimal(0)) StringResourceIds.current_payment_advise_text
                        else StringResourceIds.payments_up_to_date
                    )
                }
            }
            2 -> {
                owner.analyticsService.trackEvent(PaymentAmountOptionEvent(OtherAmountEvent))
                // All options are cleared and the button disabled before navigating, so this
                // screen holds no selection while the other-amount screen is open.
                owner.paymentViewModel.run {
                    minimumPaymentSelected.value = false
                    currentBalancePaymentSelected.value = false
                    warningInfoBoxVisible.value = false
                    greenInfoBoxVisible.value = false
                    paymentBtnEnabled.value = false
                }
                // Navigation and finishing are skipped without error when the fragment has no
                // make-a-payment activity.
                owner.nativeMakeAPaymentActivity?.let { activity ->
                    NavigationController.navigateTo(activity.nbNavigator, NavDestination.MAKE_A_PAYMENT_OTHER_AMOUNT)
                }
            }
            3 -> owner.nativeMakeAPaymentActivity?.let { activity ->
                NavigationController.navigateTo(activity.nbNavigator, NavDestination.MAKE_A_PAYMENT_PAYMENT_METHOD)
            }
            4 -> {
                owner.nativeMakeAPaymentActivity?.let { activity ->
                    NavigationController.navigateTo(activity.nbNavigator, NavDestination.MAKE_A_PAYMENT_PAYMENT_METHOD)
                }
            }
            5 -> {
                owner.nativeMakeAPaymentActivity?.finish()
            }
            else -> {
                // Only an explicit false opens the bottom sheet; a null flag is not false, so it
                // finishes the activity just as true does.
                if (owner.paymentViewModel.paymentsUpToDate.value == false) {
                    owner.nativeMakeAPaymentActivity?.setupBottomSheet()
                } else {
                    owner.nativeMakeAPaymentActivity?.finish()
                }
            }
        }
    }
}
