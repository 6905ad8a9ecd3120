package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class OpenWebViewAction(private val fragment: OtherAmountFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached when invoked.
        UrlWebViewActivity.start(fragment.requireContext(), fragment.dependency.getUrl())
    }
}
