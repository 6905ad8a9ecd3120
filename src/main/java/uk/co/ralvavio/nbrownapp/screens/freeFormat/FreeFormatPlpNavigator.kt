package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Opens the product list page with the given title and products.
 */
class FreeFormatPlpNavigator(val fragment: FreeFormatFragment) : (String, ArrayList<Product2>) -> Unit {
    /**
     * The title and product list go into PlpNavArgs unchanged.
     */
    override operator fun invoke(title: String, items: ArrayList<Product2>) {
        fragment.mainActivity?.nbNavigator?.openPlp(
            PlpNavArgs(
                pageTitle = title,
                productsList = items
            )
        )
    }
}
