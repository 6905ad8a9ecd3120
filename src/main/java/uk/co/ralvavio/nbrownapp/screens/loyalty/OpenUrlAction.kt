/*
 * Forwards a URL string to the loyalty fragment's openUrl method.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

class OpenUrlAction(private val fragment: LoyaltyFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
