/*
 * Sets a message as the main activity's toolbar title, if that activity is present.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

class ShowMainActivityMessage(private val fragment: LoyaltyFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.mainActivity?.setToolbarTitle(message, false)
    }
}
