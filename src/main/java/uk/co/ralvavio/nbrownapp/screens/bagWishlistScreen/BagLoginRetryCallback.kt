package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

/**
 * Passed to refreshAfterLogin; it only reloads the bag.
 */
class BagLoginRetryCallback(val fragment: BagFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadBag()
    }
}
