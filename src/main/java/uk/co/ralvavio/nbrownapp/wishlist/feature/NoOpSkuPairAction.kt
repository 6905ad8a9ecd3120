/*
 * A private handler that takes two Sku7 values and does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku7

private val NoOpSkuPairAction: (Sku7, Sku7) -> Unit = {_, _ ->}
