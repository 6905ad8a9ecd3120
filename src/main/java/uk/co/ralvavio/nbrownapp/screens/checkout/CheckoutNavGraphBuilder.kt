/*
 * Builds the checkout navigation graph and sets it on the host's NavController. The graph has
 * three fragment destinations, delivery, payment and order confirmation, each keyed by its
 * NavDestination route, and it starts at delivery.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import uk.co.ralvavio.nbrownapp.navigation.NavDestination

object CheckoutNavGraphBuilder :
    (NavHostFragment) -> Unit {
    override operator fun invoke(navHost: NavHostFragment) {
        with(navHost.navController) {
            with(createGraph(startDestination = NavDestination.CHECKOUT_DELIVERY.toRoute()) {
                fragment<CheckoutDeliveryFragment>(NavDestination.CHECKOUT_DELIVERY.toRoute())
                fragment<PaymentFragment>(NavDestination.CHECKOUT_PAYMENT.toRoute())
                fragment<CheckoutOrderConfirmationFragment>(NavDestination.CHECKOUT_ORDER_CONFIRMATION.toRoute())
            }) {
                // Passing null gives the start destination, delivery, no arguments.
                setGraph(this, null)
            }
        }
    }
}
