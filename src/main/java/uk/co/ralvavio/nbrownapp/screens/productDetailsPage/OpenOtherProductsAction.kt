package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import uk.co.ralvavio.nbrownapp.navigation.openProductDetails

class OpenOtherProductsAction(private val productPage: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when there are no nav args or no base activity.
        productPage.navArgs?.let { newArgs ->
            productPage.baseActivity()?.let { activity ->
                activity.nbNavigator.openProductDetails(
                    newArgs.sku,
                    ArrayList(newArgs.listOfOtherProducts)
                )
            }
        }
    }
}
