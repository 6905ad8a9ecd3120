/*
 * Selects a home tab from each navigation event's HomeNavArgs, also recording a scroll position
 * for the second tab.
 */
package uk.co.ralvavio.nbrownapp.screens.home

import ui.message.Event

internal class HomeLoadingObserver(private val fragment: HomeFragment) :
    (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        (event.getContentIfNotHandled() as HomeNavArgs?)?.let { args ->

            if (args.openZenriMexPage) {
                // A missing tab gives null from getTabAt, so selection is then skipped.
                fragment.binding.tabLayout.getTabAt(1)?.select()
                fragment.pendingPosition = args.scrollToZenriMexPosition
            } else {
                fragment.binding.tabLayout.getTabAt(0)?.select()
            }
        }
    }
}
