/*
 * Queues a reviews request for one product and routes the result through a DelegatingCallback into
 * the caller's ResultCallback.
 */
package reviews

import repository.BazaarRepository

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.BazaarRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.repositories.BazaarReviewsCallback

class ProductReviewsLoader(
    val reviewsInterface: BazaarRepository
) {
    fun loadReviews(
        productId: String,
        callback: ResultCallback
    ) {
        val delegatingCallback = DelegatingCallback(callback)
        // The repository must be a BazaarRepositoryImpl, because its API and token are read
        // directly; any other implementation fails this cast with ClassCastException.
        val repository = reviewsInterface as BazaarRepositoryImpl
        // The product filter is productid: followed by the id; every other argument is fixed.
        repository.bazaarApi.getReviews(
            "5.4",
            repository.bazaarApiToken,
            "productid:$productId",
            "Products",
            "Reviews",
            100,
            0,
            "ModeratorCodes"
        ).enqueue(BazaarReviewsCallback(delegatingCallback))
    }
}
