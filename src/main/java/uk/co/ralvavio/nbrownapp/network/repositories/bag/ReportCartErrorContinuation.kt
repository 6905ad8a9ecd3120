/*
 * Reports a cart failure to the callback, replacing the given code and message with
 * SYNC_CART_ITEM_MOVE_WISHLIST when isSyncCartFailedBefore is set; otherwise errorCode and message
 * pass through unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ReportCartErrorContinuation(
    private val isSyncCartFailedBefore: Boolean,
    private val callback: ResultCallback,
    private val message: String,
    private val errorCode: Int,
) {
    suspend fun run() {
        if (isSyncCartFailedBefore) {
            callback.onError(
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.code,
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.message,
            )
            return
        }
        callback.onError(errorCode, message)
    }
}
