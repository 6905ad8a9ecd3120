/*
 * A second do-nothing () -> Unit; the preview uses it for cancel clicks.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
