/*
 * Reacts once per event. A true value disables every bottom navigation item and sets mainViewModel
 * loading to true; false re-enables them. Nothing happens if the fragment is not added. The menu
 * is changed only when the activity is a MainActivity.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class MenuEnabledObserver(private val fragment: WishListFragment) : (Event<Boolean?>) -> Unit {
    override fun invoke(event: Event<Boolean?>) {
        event.getContentIfNotHandled()?.let {
            if (fragment.isAdded) {
                val disabled = !it
                val act = fragment.activity
                if (act != null && act is MainActivity) {
                    val nb = act.binding
                    val menu = nb.bottomNavigation.menu
                    for (i in 0 until menu.size()) {
                        menu.getItem(i).isEnabled = disabled
                    }
                }
                fragment.mainViewModel.isLoading.value = it
            }
        }
    }
}
