package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import kotlin.Unit
import app.config.ConfigSingletonHolder
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher

class OpenWebViewLambda(private val fragment: PaymentMethodFragment) : () -> Unit {

    override fun invoke() {
        // Opens the contact-details page, where a missing email address can be added.
        UrlWebViewLauncher.start(
            context = fragment.requireContext(),
            url = ConfigSingletonHolder.getSharedInstance().let { it.appendToBaseUrl(it.config?.contactDetailsUrl) },
            loginRequired = false
        )
    }
}
