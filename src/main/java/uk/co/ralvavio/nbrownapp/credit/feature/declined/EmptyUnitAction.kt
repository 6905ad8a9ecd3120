/*
 * A no-argument callback that does nothing, for places that require an action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
