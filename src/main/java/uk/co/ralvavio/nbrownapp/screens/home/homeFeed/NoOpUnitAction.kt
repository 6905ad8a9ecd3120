/*
 * A shared do-nothing callback, passed where an action is required, as in deleteAllProducts.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        /** no-op */
    }
}
