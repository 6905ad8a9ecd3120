/*
 * Offers one reusable handler object that ignores every call made to it.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

object EmptyHandler : () -> Unit {
    override fun invoke() {
        // no op
    }
}
