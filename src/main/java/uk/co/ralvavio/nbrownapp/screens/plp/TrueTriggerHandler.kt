/*
 * Refreshes the fragment's wish list state when an event carries true; false or null content does
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import ui.message.Event

/** Calls [ProductListPageFragment.refreshWishListState] when the event carries true */
internal class TrueTriggerHandler(
    private val fragment: ProductListPageFragment
) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        val value = event.peekContent() as Boolean? ?: return
        if (value) fragment.refreshWishListState()
    }
}
