/*
 * Private composable that passes its padding straight to WishlistItemBar, adding nothing else.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.material.ta_2
import androidx.compose.runtime.Composable

@Composable
private fun WishlistItemBarContent(padding: ta_2) = WishlistItemBar(padding)
