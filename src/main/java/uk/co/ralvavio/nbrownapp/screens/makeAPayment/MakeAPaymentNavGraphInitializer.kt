package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import androidx.compose.foundation.text.d3_2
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
        // The start destination must also be registered as a fragment below, or the graph has no
        // node to start from.
        val graph = navController.createGraph(d3_2.S2(startDestination)) {
            fragment<ChooseAmountFragment>(d3_2.S2(startDestination))
            fragment<OtherAmountFragment>(d3_2.S2(NavDestination.MAKE_A_PAYMENT_OTHER_AMOUNT))
            fragment<PaymentMethodFragment>(d3_2.S2(NavDestination.MAKE_A_PAYMENT_PAYMENT_METHOD))
            fragment<MakeAPaymentConfirmationFragment>(d3_2.S2(NavDestination.MAKE_A_PAYMENT_CONFIRMATION))
        }
        // Replaces any graph already set on this controller; null passes no arguments to the start
        // destination.
        navController.setGraph(graph, null)
    }
}
