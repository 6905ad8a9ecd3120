package uk.co.ralvavio.nbrownapp.screens.checkout

import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Opens the promotion url in the web view
 */
class UrlWebViewLauncher(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        // The promotion url is read when the sheet calls back, not when the launcher is built.
        UrlWebViewActivity.start(fragment.requireContext(), fragment.promoHelper.url, false)
    }
}
