/*
 * A suspend function object that sends an update-cart request as an add-item call for the
 * repository's current cart id. A RetryAddCallback carries the retry count, variant data, new
 * quantity and activity, so failures can restart through removeReplacedVariant.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.checkout2.UpdateCartRequest
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.edititem.UpdateProductVariantData

class UpdateQuantityCoroutine(
    private val outer: BaseCartRepository,
    private val request: UpdateCartRequest,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val data: UpdateProductVariantData,
    private val newQuantity: Int,
    private val view: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = outer.remoteCartRepository
        // The cart id is read when the coroutine runs, not when it is built.
        val cartId = outer.getCartId()
        repository.addItemToBag(
            cartId,
            request,
            RetryAddCallback(outer, callback, retryCount, data, newQuantity, view)
        )
    }
}
