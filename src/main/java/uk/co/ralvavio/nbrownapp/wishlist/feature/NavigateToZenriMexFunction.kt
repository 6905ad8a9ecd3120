/*
 * Opens home through the receiver activity's navigator, passing true and the given index, which
 * may be null.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class NavigateToZenriMexFunction(
    val receiver: WishlistActions
) : (Int?) -> Unit {
    override fun invoke(idx: Int?) {
        (receiver as BaseActivity).nbNavigator.openHome(true, idx)
    }
}
