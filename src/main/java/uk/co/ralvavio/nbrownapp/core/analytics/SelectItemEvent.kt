/*
 * Builds a select_item event; the item's list position goes into its bundle, and Logged_In is sent
 * as text.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class SelectItemEvent(position: Int, listName: String, loggedIn: Boolean, item: CartItem) :
    AnalyticsEvent(
        "select_item", bundleOf(
            "item_list_name" to listName,
            "Logged_In" to loggedIn.toString(),
            "items" to item.toBundle(position)
        )
    )
