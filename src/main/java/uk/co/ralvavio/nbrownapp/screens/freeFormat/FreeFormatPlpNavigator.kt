package uk.co.ralvavio.nbrownapp.screens.freeFormat

import productlist.Product
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Opens the product list page with the given title and products.
 */
class FreeFormatPlpNavigator(val fragment: FreeFormatFragment) : (String, ArrayList<Product>) -> Unit {
    /**
     * The title and product list go into PlpNavArgs unchanged.
     */
    override operator fun invoke(title: String, items: ArrayList<Product>) {
        fragment.mainActivity?.nbNavigator.openPlp(
            PlpNavArgs(
                title = title,
                product_list = items
            )
        )
    }
}
