/*
 * Accepts any row and position and ignores both, doing nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

object NoOpItemAction : (BagWishlistPageObject, Int) -> Unit {
    override fun invoke(
        p1: BagWishlistPageObject,
        p2: Int,
    ) {
    }
}
