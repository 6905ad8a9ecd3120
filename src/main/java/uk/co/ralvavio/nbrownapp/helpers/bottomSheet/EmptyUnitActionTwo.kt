/*
 * A no-op function object: invoking it does nothing and returns Unit.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

internal object EmptyUnitActionTwo : () -> Unit {
    override fun invoke() = Unit
}
