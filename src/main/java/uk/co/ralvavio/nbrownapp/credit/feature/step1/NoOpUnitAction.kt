/*
 * A singleton no-argument callback that returns immediately without side effects.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
