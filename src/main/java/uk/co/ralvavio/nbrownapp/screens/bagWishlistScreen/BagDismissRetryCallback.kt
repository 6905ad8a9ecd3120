/*
 * Each call reloads the given fragment's bag through reloadBag.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagDismissRetryCallback(val fragment: BagFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadBag()
    }
}
