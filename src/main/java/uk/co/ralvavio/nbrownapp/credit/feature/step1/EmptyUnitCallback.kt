/*
 * Singleton no-op callback that behaves the same as EmptyUnitAction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object EmptyUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
