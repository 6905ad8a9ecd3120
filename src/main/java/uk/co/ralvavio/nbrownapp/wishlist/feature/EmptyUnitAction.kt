/*
 * Private no-argument function object whose invoke body is empty, so calls do nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

private object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
