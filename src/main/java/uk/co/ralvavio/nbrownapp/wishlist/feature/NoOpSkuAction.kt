/*
 * A do-nothing callback that ignores both the current and the new sku.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku7

object NoOpSkuAction : (Sku7, Sku7) -> Unit {
    override fun invoke(currentSku7: Sku7, newSku7: Sku7) = Unit
}
