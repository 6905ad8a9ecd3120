/*
 * Opens the contact-details address, joined to the base URL by fragment.dependency, in the in-app
 * web view.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher

class OpenWebViewAction(private val fragment: OtherAmountFragment) : () -> Unit {
    override fun invoke() {
        UrlWebViewLauncher.start(fragment.requireContext(), fragment.dependency.appendToBaseUrl(fragment.dependency.config?.contactDetailsUrl), false)
    }
}
