/*
 * Reopens the product details page for the navigation arguments' SKU with an ArrayList copy of
 * their other-products list, and does nothing if those arguments or the main activity are null.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage


class OpenOtherProductsAction(private val productPage: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        productPage.navArgs?.let { newArgs ->
            productPage.mainActivity?.let { activity ->
                activity.nbNavigator.openPdp(
                    newArgs.sku,
                    viewMoreProducts = ArrayList(newArgs.listOfOtherProducts)
                )
            }
        }
    }
}
