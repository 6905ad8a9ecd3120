/*
 * Builds the address flow's navigation graph for the activity's nav host. It starts at the address
 * change screen, and the new-or-edit screen carries one shared argument. The graph is built from
 * routes, and the start destination receives no arguments.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.SharedNavArgument

object NavGraphSetupLambda : (NavHostFragment) -> Unit {

    override fun invoke(navHost: NavHostFragment) {
        val navController = navHost.navController
        navController.setGraph(
            navController.createGraph(NavDestination.CHECKOUT_ADDRESS_CHANGE.fragmentRoute) {
                fragment<AddressChangeFragment>(NavDestination.CHECKOUT_ADDRESS_CHANGE.fragmentRoute)
                fragment<AddressNewOrEditFragment>(NavDestination.CHECKOUT_ADDRESS_NEW_OR_EDIT.toRoute()) {
                    // Argument name and type must match what the route built by toRoute() expects.
                    argument(NavDestination.CHECKOUT_ADDRESS_NEW_OR_EDIT.argName, SharedNavArgument)
                }
            },
            null
        )
    }
}
