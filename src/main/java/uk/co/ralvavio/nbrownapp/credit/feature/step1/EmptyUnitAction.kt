/*
 * Singleton no-op action; calling it has no effect and returns Unit.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
