/*
 * Empty no-argument callback for places that require an action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object NoOpCallback3 : () -> Unit {
    override operator fun invoke() = Unit
}
