/*
 * Empties the cart and bag state held by the repository, then reports either the earlier sync
 * failure or a success carrying an empty product list.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class ClearCartAfterSyncFailureContinuation(
    private val repository: BaseCartRepository,
    private val isSyncCartFailedBefore: Boolean,
    private val callback: ResultCallback,
) {
    suspend fun run() {
        repository.updateCartLiveData(null)
        repository.bagObjectsLiveData.value = emptyList()
        // Clearing happens first in both branches, so listeners see an empty bag even when an
        // error is reported.
        if (isSyncCartFailedBefore) {
            callback.onError(
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.code,
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.message,
            )
            return
        }
        callback.onSuccess(emptyList<ProductDetailsObject>())
    }
}
