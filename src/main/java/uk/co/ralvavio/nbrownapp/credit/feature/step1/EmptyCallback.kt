/*
 * Callback object for any () -> Unit slot; invoking it does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
