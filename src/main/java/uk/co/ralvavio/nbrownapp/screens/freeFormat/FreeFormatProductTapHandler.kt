package uk.co.ralvavio.nbrownapp.screens.freeFormat

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

/**
 * Handles a tap on a product card: tracks the click and opens the product details page.
 */
class FreeFormatProductTapHandler(val fragment: FreeFormatFragment) : (Product2, Int, HomeScreenItem) -> Unit {
    /**
     * Position is tracked one-based, so the first card (index 0) is reported as 1.
     */
    override operator fun invoke(product: Product2, index: Int, item: HomeScreenItem) {
        fragment.viewModel.trackProductClick(product, index + 1, item, "FREE FORMAT")

        fragment.mainActivity?.nbNavigator?.openPdp(product.sku)
    }
}
