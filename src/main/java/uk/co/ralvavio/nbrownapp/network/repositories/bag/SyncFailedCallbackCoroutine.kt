/*
 * Ends a bag sync. If an earlier sync failed, the caller gets SYNC_CART_ITEM_MOVE_WISHLIST as an
 * error. Otherwise the caller receives the new bag objects as success.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun SyncFailedCallbackCoroutine(
    isSyncCartFailedBefore: Boolean,
    callback: ResultCallback,
    newBagObjects: List<BagObject>
) {
    if (isSyncCartFailedBefore) callback.onError(ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.code, ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.message)
    else {
        callback.onSuccess(newBagObjects)
    }
}
