/*
 * Deletes every recently viewed product through the shared data source, then sets the bag view
 * model's isPromoApplied to true.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource

class ClearRecentlyViewedHandler(
    private val fragment: BagFragment,
) : () -> Unit {
    override fun invoke() {
        RecentlyViewedProductDataSource.getInstance()
            .deleteAllProducts { fragment.viewModel.isPromoApplied.value = true }
    }

}
