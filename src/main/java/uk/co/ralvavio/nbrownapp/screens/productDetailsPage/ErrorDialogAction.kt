package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

/**
 * Retry of the page's error view: opens this product's page again in place of the failed one.
 */
class ErrorDialogAction(private val fragment: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing without nav args or a main activity.
        val args = fragment.navArgs ?: return
        fragment.mainActivity?.nbNavigator?.openPdp(args.sku, popBackStack = true, viewMoreProducts = args.listOfOtherProducts)
    }
}
