/*
 * Forwards each selected option unchanged to the wrapped callback, exposed as a Function1.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

class ItemSelectedListener(
    private val onItemSelected: (SkuOption) -> Unit
) : Function1<SkuOption, Unit> {
    override fun invoke(selected: SkuOption) {
        onItemSelected(selected)
    }
}
