/*
 * Handles a delivery-completion event read with getContentIfNotHandled. On success it posts false
 * as the activity event for the checkout view model and navigates to the payment destination; on
 * failure it finishes the checkout activity.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.NavigationController
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment

internal class PaymentNavigationLambda(private val fragment: CheckoutDeliveryFragment) : (Event<Boolean>) -> Unit {
    override operator fun invoke(data: Event<Boolean>) {
        // Nothing happens when the event yields no content, and neither branch acts when
        // checkoutActivity is null.
        data.getContentIfNotHandled()?.let { success ->
            if (success) {
                BasePaymentCardFragment.postActivityEvent(fragment.checkoutViewModel, false)
                fragment.checkoutActivity?.let {
                    NavigationController.navigateTo(it.nbNavigator, NavDestination.CHECKOUT_PAYMENT)
                }
            } else {
                fragment.checkoutActivity?.finish()
            }
        }
    }
}
