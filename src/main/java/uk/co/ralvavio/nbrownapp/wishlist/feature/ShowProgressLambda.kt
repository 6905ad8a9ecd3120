/*
 * Turns on the navigator's progress indicator, reached by casting actions to BaseActivity; the
 * cast throws ClassCastException otherwise.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class ShowProgressLambda(
    private val actions: WishlistActions
) : () -> Unit {
    override fun invoke() {
        (actions as BaseActivity).nbNavigator.showProgress(true, null)
    }
}
