/*
 * Reacts once to a payment result Event. It posts a false activity event, may store whether card
 * or Google Pay was chosen, records a conversion with the order number and account reference, then
 * navigates to order confirmation. An already handled event does nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import app.config.FeatureFlags
import checkout.ServiceDataLayerObject
import ui.message.Event
import app.prefs.NativeCheckoutPrefs
import tracking.ConversionTracker
import uk.co.ralvavio.nbrownapp.helpers.DotsHolder
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

class PaymentResultHandler(private val fragment: CheckoutPaymentFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as Event<Boolean>).contentIfNotHandled?.let {
            BasePaymentCardFragment.postActivityEvent(
                fragment.viewModel, false
            )
            // The card or GPay choice is remembered only where GPay is both enabled and available.
            if (FeatureFlags.isGooglePayEnabled() && fragment.viewModel.isGPayAvailable.value == true) {
                val paymentHelper = fragment.viewModel.cardPayment
                val accountRef =
                    (LoginHelperHolder.getInstance().sessionState.value as ServiceDataLayerObject?)?.accountRef
                val cardSelected = paymentHelper.optionsCardSelected.value
                val gPaySelected = paymentHelper.optionsGPaySelected.value
                val defaultPayment = paymentHelper.isLastCardOptionGPay

                when {
                    // The preference is written only when the choice differs from the stored
                    // default. For example, picking card while GPay was last stores false, and a
                    // matching choice writes nothing.
                    cardSelected == true && gPaySelected == false && defaultPayment -> NativeCheckoutPrefs.setLastCardOption(accountRef, false)
                    gPaySelected == true && cardSelected == false && !defaultPayment -> NativeCheckoutPrefs.setLastCardOption(accountRef, true)
                }
            }

            val accountRef =
                DotsHolder.getCredentials(fragment.requireContext())?.accountRef
            val orderNumber = fragment.bagRepository.getOrderNumber()

            // A missing order number or account reference is sent as an empty string rather than
            // skipping tracking.
            ConversionTracker.getInstance(fragment.requireContext()).trackConversion(orderNumber.orEmpty(), accountRef.orEmpty())
            fragment.checkoutActivity?.let { activity ->
                NavigationController.navigateTo(
                    activity.nbNavigator, NavDestination.CHECKOUT_ORDER_CONFIRMATION
                )
            }
        }
    }
}
