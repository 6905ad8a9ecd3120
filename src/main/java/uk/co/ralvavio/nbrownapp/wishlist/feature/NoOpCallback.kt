/*
 * Private no-argument function object; invoking it has no effect at all.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

private object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
