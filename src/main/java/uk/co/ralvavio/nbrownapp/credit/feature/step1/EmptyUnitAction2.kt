/*
 * A singleton no-argument callback whose invocation has no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object EmptyUnitAction2 : () -> Unit {
    override fun invoke() {
    }
}
