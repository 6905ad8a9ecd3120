/*
 * A () -> Unit that does nothing; the preview uses it for back clicks.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
