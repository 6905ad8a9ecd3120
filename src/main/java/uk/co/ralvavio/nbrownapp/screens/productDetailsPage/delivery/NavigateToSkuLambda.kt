package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

/**
 * Open the PDP of the sku given in the screen arguments
 */
class NavigateToSkuLambda(private val fragment: UnlimitedDeliveryFragment) : Function0<Unit> {
    override fun invoke() {
        // Does nothing without screen arguments or a main activity.
        val sku = fragment.args?.sku ?: return
        val mainActivity = fragment.mainActivity ?: return
        mainActivity.nbNavigator.openPdp(sku)
    }
}
