package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import products.Product

import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

typealias CarouselNavigationHandler = (String, ArrayList<Product>) -> Unit

/**
 * Nothing happens when the fragment has no mainActivity, so a tap after detaching is dropped.
 */
class PlpNavigationLambda(private val fragment: HomeFeedFragment) : CarouselNavigationHandler {
    override fun invoke(title: String, items: ArrayList<Product>) {
        fragment.mainActivity?.apply {
            navigator.navigate(
                PlpNavArgs(
                    screenTitle = title,
                    products = items
                )
            )
        }
    }
}
