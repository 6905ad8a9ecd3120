/*
 * Singleton callback with an empty invoke, usable wherever a () -> Unit is needed.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object IgnoreTermsConfirmation : () -> Unit {
    override fun invoke() {
    }
}
