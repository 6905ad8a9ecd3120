/*
 * Handles the result of reloading the cart while a product variant is being replaced. On success,
 * it publishes the returned cart to the repository's live data and then asks the repository to
 * remove the replaced variant, passing on the caller's callback, navigator, position and activity.
 * Errors are passed straight to the wrapped callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.checkout2.CheckoutCart
import app.edititem.UpdateProductVariantData
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartLoadCallback(
    private val repository: BaseCartRepository,
    private val callback: ResultCallback,
    private val navigator: UpdateProductVariantData,
    private val position: Int,
    private val activity: Activity
) : ResultCallback {
    override fun onError(code: Int, message: String) { callback.onError(code, message) }
    override fun onSuccess(result: Any?) {
        repository.updateCartLiveData(result as CheckoutCart)
        repository.removeReplacedVariant(callback, navigator, position, 3, activity)
    }
}
