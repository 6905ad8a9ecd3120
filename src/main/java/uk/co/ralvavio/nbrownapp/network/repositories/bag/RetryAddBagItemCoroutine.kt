/*
 * Re-sends an add-to-bag request through syncBag with hasCartId true, wrapping the callback in a
 * new BagItemSaveCallback. The two alternate until the request succeeds or the retry count reaches
 * zero.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.content.model.BagObject
import app.checkout2.AddToCartRequest
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun RetryAddBagItemCoroutine(
    viewModel: BaseCartRepository,
    request: AddToCartRequest,
    bagObject: BagObject,
    callback: ResultCallback,
    retryCnt: Int,
    view: Activity
) {
    viewModel.remoteCartRepository.syncBag(
        request,
        true,
        BagItemSaveCallback(viewModel, bagObject, callback, retryCnt, request, view)
    )
}
