/*
 * Opens the configured contact-details URL, joined to the base URL by the resource provider, in
 * the in-app web view, passing false as the launcher's last argument.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher

class TermsLinkAction : Function0<kotlin.Unit> {
    private val owner: ChooseAmountFragment

    constructor(owner: ChooseAmountFragment) {
        this.owner = owner
    }

    override fun invoke() {
        UrlWebViewLauncher.start(
            owner.requireContext(),
            owner.resourceProvider.appendToBaseUrl(owner.resourceProvider.config?.contactDetailsUrl),
            false
        )
    }
}
