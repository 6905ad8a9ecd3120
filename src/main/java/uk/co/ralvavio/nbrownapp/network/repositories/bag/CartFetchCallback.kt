/*
 * Picks the next step after a cart fetch. Errors go to `emitCartUpdateFor`. On success, a stored
 * preference decides the path. While the cart has not been synced natively and `allowEmpty` is
 * set, the bag is refreshed directly in the mock PDS environment, or filtered on an IO coroutine
 * otherwise. Else a non-null cart triggers a re-fetch if `markMergeIfCartChanged` returns true, or
 * a sync otherwise. A null cart launches the clear-cart continuation on the main thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart
import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

internal class CartFetchCallback(
    private val repository: BaseCartRepository,
    private val allowEmpty: Boolean,
    private val callback: ResultCallback,
    private val checkFlag: Boolean,
    private val forceRefresh: Boolean
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        repository.emitCartUpdateFor(callback, message, errorCode)
    }

    override fun onSuccess(response: Any?) {
        // A nullable cast, so a null response is valid here and reaches the final branch.
        val cart = response as CheckoutCart?
        // True while the cart has not yet been synced to native checkout
        val shouldFilter = !PrefsHelper.getInstance().getBoolean(
            MainApplication.instance.applicationContext,
            "NativeCheckout",
            "syncCartAlreadyNative",
            false
        )
        if (shouldFilter && allowEmpty) {
            if (BaseCheckoutRepository.isMockPdsEnvironment) {
                repository.refreshCart(callback, cart, false)
            } else {
                // A new IO-dispatcher scope runs the filtering off the calling thread; the
                // returned Job is not kept.
                CoroutineScope(Dispatchers.IO).launch(
                    block = { repository.filterBagItemsCoroutine(cart, callback) }
                )
            }
        } else if (cart != null) {
            // When this returns true the cart is fetched again with `true` as the second argument
            // instead of being synced.
            if (repository.markMergeIfCartChanged(cart)) {
                repository.fetchCart(callback, true)
            } else {
                repository.syncCart(cart, callback, checkFlag, forceRefresh)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch(
                block = { ClearCartAfterSyncFailureContinuation(repository, false, callback).run() }
            )
        }
    }
}
