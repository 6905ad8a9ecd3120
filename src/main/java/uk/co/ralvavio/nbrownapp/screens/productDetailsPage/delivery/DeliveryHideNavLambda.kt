/*
 * A callable that sends a back press to the fragment's host activity, and does nothing when no
 * activity is attached.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

class DeliveryHideNavLambda(private val fragment: UnlimitedDeliveryFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity?.onBackPressedDispatcher?.onBackPressed()
    }
}
