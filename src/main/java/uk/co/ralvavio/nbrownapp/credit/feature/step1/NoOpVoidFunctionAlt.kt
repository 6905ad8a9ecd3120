/*
 * Zero-argument function object; each call returns at once without doing anything.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object NoOpVoidFunctionAlt : () -> Unit {
    override fun invoke() {
    }
}
