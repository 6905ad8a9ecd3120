/*
 * Registers the four fragment screens of the make-a-payment flow under routes taken from
 * NavDestination, then installs the graph so the flow opens on the choose-amount screen.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount.ChooseAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationFragment
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment

// Builds the make-a-payment navigation graph and sets it on the host's controller.
object MakeAPaymentNavGraphInitializer : Function1<NavHostFragment, kotlin.Unit> {
    override fun invoke(navHost: NavHostFragment) {
        val navController = navHost.navController
        val startDestination: NavDestination = NavDestination.MAKE_A_PAYMENT_CHOOSE_AMOUNT
        // The start route and the first fragment's route come from the same value, so the start
        // destination always matches a registered fragment.
        val graph = navController.createGraph(startDestination.toRoute()) {
            fragment<ChooseAmountFragment>(startDestination.toRoute())
            // These three screens are reached only by navigating to their routes, so each route
            // here must match the NavDestination value used when navigating.
            fragment<OtherAmountFragment>(NavDestination.MAKE_A_PAYMENT_OTHER_AMOUNT.toRoute())
            fragment<PaymentMethodFragment>(NavDestination.MAKE_A_PAYMENT_PAYMENT_METHOD.toRoute())
            fragment<MakeAPaymentConfirmationFragment>(NavDestination.MAKE_A_PAYMENT_CONFIRMATION.toRoute())
        }
        // Passing null gives the start destination no arguments; this graph replaces any graph
        // already set on the controller.
        navController.setGraph(graph, null)
    }
}
