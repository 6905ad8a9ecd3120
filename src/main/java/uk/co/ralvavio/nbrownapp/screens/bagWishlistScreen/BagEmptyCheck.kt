package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

/**
 * Sets refreshing only when the local bag is empty. It never sets it back to false.
 */
class BagEmptyCheck(private val fragment: BagFragment) : () -> Unit {
    override fun invoke() {
        // Only refresh when the local bag's item list is actually empty
        if (LocalBagRepository.productsInBagDataObjects.isEmpty()) {
            fragment.viewModel.setRefreshing(true)
        }
    }
}
