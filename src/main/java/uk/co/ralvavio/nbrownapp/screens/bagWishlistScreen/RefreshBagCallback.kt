/*
 * Callback that asks its BagFragment to open its web link.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class RefreshBagCallback(private val owner: BagFragment) : () -> Unit {
    override fun invoke() {
        owner.openWebLink()
    }
}
