/*
 * Callback that opens a product list page with the carousel model's products, titled with the
 * model's title resolved against the fragment's context.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

internal class OpenPlpAction(
    private val fragment: ProductDetailsFragment,
    private val pdpCarouselModel: PDPCarouselModel
) : () -> Unit {
    override fun invoke() {
        // The title is empty when the fragment has no context.
        val title = fragment.context?.let {
            pdpCarouselModel.title.resolve(it)
        }.orEmpty()
        fragment.mainActivity?.nbNavigator?.openPlp(
            PlpNavArgs(
                pageTitle = title,
                productsList = pdpCarouselModel.products
            )
        )
    }
}
