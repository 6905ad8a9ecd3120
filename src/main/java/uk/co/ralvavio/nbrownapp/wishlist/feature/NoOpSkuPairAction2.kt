/*
 * Private two-Sku7 callback whose invoke discards both arguments without any effect.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku7

private object NoOpSkuPairAction2 : (Sku7, Sku7) -> Unit {
    override fun invoke(p1: Sku7, p2: Sku7) {}
}
