/*
 * Opens a wishlist item's product page through the activity navigator, using the item number's
 * code, and throws if the actions object is not a BaseActivity.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class OpenProductAction(
    private val actions: WishlistActions
) : (WishlistItem) -> Unit {
    override fun invoke(item: WishlistItem) {
        (actions as BaseActivity).nbNavigator.openProduct(item.itemNumber.code)
    }
}
