/*
 * Snackbar action that opens the bag tab. It does nothing without a main activity.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

/** Switch to the bag tab */
class DismissLoadingLambda(private val fragment: UnlimitedDeliveryFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mainActivity?.selectBagTab(false)
    }
}
