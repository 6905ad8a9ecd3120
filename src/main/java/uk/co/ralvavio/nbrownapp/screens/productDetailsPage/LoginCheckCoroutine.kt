/*
 * Starts a soft login through the fragment's login helper; the fragment must be attached.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

internal class LoginCheckCoroutine(private val fragment: ProductDetailsFragment) {
    fun run() {
        fragment.loginHelper.softLogin(fragment.requireContext(), true, null)
    }
}
