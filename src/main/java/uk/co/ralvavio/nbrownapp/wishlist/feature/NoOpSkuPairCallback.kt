/*
 * Private function object that accepts two Sku7 values and does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku7

private object NoOpSkuPairCallback : (Sku7, Sku7) -> Unit {
    override fun invoke(p1: Sku7, p2: Sku7) {}
}
