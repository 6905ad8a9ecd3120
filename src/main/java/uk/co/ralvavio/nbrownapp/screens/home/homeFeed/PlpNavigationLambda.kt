/*
 * Opens a product list page with the carousel's title and products. The typealias matches the
 * adapter's onActionPlp type, so an instance can be passed directly. Nothing happens when the
 * fragment has no mainActivity.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import app.productlist.Product2

import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

typealias CarouselNavigationHandler = (String, ArrayList<Product2>) -> Unit

class PlpNavigationLambda(private val fragment: HomeFeedFragment) : CarouselNavigationHandler {
    override fun invoke(title: String, items: ArrayList<Product2>) {
        fragment.mainActivity?.apply {
            nbNavigator.openPlp(
                PlpNavArgs(
                    pageTitle = title,
                    productsList = items
                )
            )
        }
    }
}
