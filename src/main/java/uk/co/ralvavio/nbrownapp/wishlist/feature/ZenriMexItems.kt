/*
 * A screen state that holds the ZenriMex items shown when the wishlist is empty.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

internal class ZenriMexItems(val items: List<ZenriMexItem>): WishlistState()
