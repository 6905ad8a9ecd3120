/*
 * Holds one shared CmsContentRepository. It is built on the first getInstance call from a new
 * ProductRepository, the shared wish list repository and a new CheckoutEligibilityChecker, and
 * later calls return that same object.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepositoryCompanion
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository

object CmsContentRepositoryProvider {
    private var instance: CmsContentRepository? = null

    // The repository is created once and shared afterwards
    fun getInstance(): CmsContentRepository {
        val productRepository = ProductRepository()
        val wishListRepository = WishListRepositoryCompanion.getInstance()
        val eligibilityChecker = CheckoutEligibilityChecker()
        if (instance == null) {
            instance = CmsContentRepository(
                productRepository,
                wishListRepository,
                eligibilityChecker
            )
        }
        return instance!!
    }
}
