/*
 * A suspend function object that, once run in a coroutine, syncs the add-to-cart request through
 * the repository's remote cart repository and hands the result to a CartLoadCallback holding the
 * caller's callback, variant data, quantity and activity.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.checkout2.AddToCartRequest
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.edititem.UpdateProductVariantData

class AddToBagCoroutine(
    private val outer: BaseCartRepository,
    private val request: AddToCartRequest,
    private val callback: ResultCallback,
    private val data: UpdateProductVariantData,
    private val quantity: Int,
    private val view: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outer.remoteCartRepository.syncBag(request, false, CartLoadCallback(outer, callback, data, quantity, view))
    }
}
