/*
 * Like OpenUrlAction, passes each URL to the fragment to open.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

class OpenUrlLambda(private val fragment: LoyaltyFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
