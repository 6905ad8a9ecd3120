/*
 * Empty no-argument callback object; calling it changes no state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object IgnoreTermsAcceptance : () -> Unit {
    override fun invoke() {
    }
}
