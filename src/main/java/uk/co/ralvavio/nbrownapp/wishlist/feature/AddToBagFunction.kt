/*
 * Turns the cart repository's callback-based add-to-bag call into a suspend function, so the view
 * model can await the result before it goes on.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import kotlin.coroutines.suspendCoroutine
import app.content.model.BagObject
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.screens.base.AddToBagCallback
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku7

// Adds one unit of the given sku to the bag and suspends until the bag callback resumes
class AddToBagFunction(private val actions: WishlistActions) : suspend (Sku7, String, Float, String) -> Unit {
    override suspend fun invoke(sku: Sku7, price: String, qty: Float, skuCode: String) {
        // The cast throws ClassCastException unless the actions object is a BaseActivity, and the
        // repository call needs that activity.
        val activity = actions as BaseActivity

        // The caller stays suspended until the AddToBagCallback holding this continuation resumes
        // it.
        suspendCoroutine<Unit> {
            val bagViewModel = BaseCartRepository.getInstance()
            // The bag object carries the sku code, price and qty, plus product details built from
            // the sku's toSku5 code and the given skuCode.
            bagViewModel.addToBagAwaiting(
                BagObject(
                    sku.code,
                    1,
                    price,
                    qty,
                    productDetailsObject = ProductDetailsObject(sku.toSku5().code, skuCode)
                ),
                AddToBagCallback(it),
                activity
            )
        }
    }
}
