/*
 * Wraps a selection callback as a Function1, forwarding each chosen option unchanged.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

class ItemSelectedCallback(private val onItemSelected: (SkuOption) -> Unit) : Function1<SkuOption, Unit> {
    override fun invoke(p1: SkuOption) {
        onItemSelected(p1)
    }
}
