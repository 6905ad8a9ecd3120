/*
 * Passes the event's string and flag to the navigator's openUrl, and does nothing when
 * mainActivity or its nbNavigator is null.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event

class SignInResultHandler(private val fragment: FreeFormatFragment) : (Event<Pair<String, Boolean>>) -> Unit {

    override fun invoke(param: Event<Pair<String, Boolean>>) {
        param.getContentIfNotHandled()?.let { pair ->
            with(FreeFormatFragment) {
                fragment.mainActivity?.nbNavigator?.openUrl(pair.first, pair.second)
            }
        }
    }

}
