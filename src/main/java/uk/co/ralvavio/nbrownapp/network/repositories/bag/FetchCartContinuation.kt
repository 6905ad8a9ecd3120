/*
 * Starts a cart fetch for the repository's current cart id and routes the result through a
 * ForwardingCartCallback, so both success and failure go back through the repository. The request
 * carries the session id as its site id, and needFetchProducts decides whether products are
 * refreshed on success.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.MergeCartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class FetchCartContinuation(
    private val repository: BaseCartRepository,
    private val callback: ResultCallback?,
    private val needFetchProducts: Boolean,
) {
    suspend fun run() {
        val mergeCartRequest = MergeCartRequest(
            siteId = repository.sessionId,
        )
        val remoteCartRepository = repository.remoteCartRepository
        val cartId = repository.getCartId()
        val cartCallback = ForwardingCartCallback(
            repository = repository,
            callback = callback,
            needsRefresh = needFetchProducts,
        )
        // Both null and empty ids take the error path; that error still passes through
        // cartCallback, so the repository handles it like a failed request.
        if (!cartId.isNullOrEmpty()) {
            remoteCartRepository.callWithDefaults(
                CartRequestLambda(remoteCartRepository, cartId, mergeCartRequest),
                cartCallback,
            )
        } else {
            // Without a cart id there is nothing to fetch; report the failure on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                cartCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        }
    }
}
