/*
 * Callback that opens the home screen through the fragment's main activity navigator, and does
 * nothing if either is null.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class CloseNavigationAction(private val productDetailsFragment: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        productDetailsFragment.mainActivity?.nbNavigator?.openHome(true, null)
    }
}
