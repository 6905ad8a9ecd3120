/*
 * When run in a coroutine, adds `request` to the bag through the repository's
 * `remoteCartRepository`, using the cart id returned by `getCartId()` at that moment. The outcome
 * goes to a `RefreshBagCallback` built from the same repository, callback, variant data, new
 * quantity and activity.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.edititem.UpdateProductVariantData
import app.checkout2.UpdateCartRequest

internal class AddItemSuspend(
    private val viewModel: BaseCartRepository,
    private val request: UpdateCartRequest,
    private val callback: ResultCallback,
    private val data: UpdateProductVariantData,
    private val newQuantity: Int,
    private val view: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // `getCartId()` is read only when the coroutine runs, not when this object is built.
        viewModel.remoteCartRepository.addItemToBag(
            viewModel.getCartId(),
            request,
            RefreshBagCallback(viewModel, callback, data, newQuantity, view)
        )
    }
}
