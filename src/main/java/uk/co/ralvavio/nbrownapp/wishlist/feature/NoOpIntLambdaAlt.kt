/*
 * A second shared (Int) -> Unit callback that ignores its argument and does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal object NoOpIntLambdaAlt : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
