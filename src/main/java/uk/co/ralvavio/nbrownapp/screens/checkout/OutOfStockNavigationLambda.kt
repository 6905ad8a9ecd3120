/*
 * Opens the main screen through the checkout activity's navigator, but only when every item is out
 * of stock and the activity is present.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.navigation.NavigationController

internal class OutOfStockNavigationLambda(private val allOutOfStock: Boolean, private val fragment: PaymentFragment) :
    () -> Unit {
    override operator fun invoke() {
        if (allOutOfStock) {
            fragment.checkoutActivity?.let {
                NavigationController.openMainScreen(it.nbNavigator)
            }
        }
    }
}
