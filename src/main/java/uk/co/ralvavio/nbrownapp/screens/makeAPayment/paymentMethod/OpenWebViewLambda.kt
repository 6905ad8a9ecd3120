package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import kotlin.Unit
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class OpenWebViewLambda(private val fragment: PaymentMethodFragment) : () -> Unit {

    override fun invoke() {
        // Opens the logger's URL in the web view with JavaScript disabled.
        UrlWebViewActivity.start(
            context = fragment.requireContext(),
            url = fragment.logger.url(),
            isJavascriptEnabled = false
        )
    }
}
