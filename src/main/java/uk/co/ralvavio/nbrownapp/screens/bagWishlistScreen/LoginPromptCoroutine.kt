/*
 * Starts a soft login through the fragment's login helper, using its context and fixed arguments.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class LoginPromptCoroutine internal constructor(private val fragment: BagFragment) {
    fun run() {
        fragment.loginUserHelper.softLogin(
            fragment.requireContext(),
            true,
            null
        )
    }
}
