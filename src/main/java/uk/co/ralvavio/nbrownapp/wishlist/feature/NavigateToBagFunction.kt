/*
 * Opens the bag: if the navigator's current activity is MainActivity it selects the bag tab,
 * otherwise it starts MainActivity from createIntentWithDefaults.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import actions.WishlistActions
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class NavigateToBagFunction(val receiver: WishlistActions) : () -> Unit {
    /**
     * The receiver must be a BaseActivity or the cast throws.
     */
    override fun invoke() {
        (receiver as BaseActivity).nbNavigator.activity.let {
            if (it is MainActivity) it.selectBagTab(true) else {
                it.startActivity(
                    MainActivity.createIntentWithDefaults(it)
                )
            }
        }
    }
}
