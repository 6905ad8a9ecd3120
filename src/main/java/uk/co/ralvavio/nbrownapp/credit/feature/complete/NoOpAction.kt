/*
 * A shared handler that does nothing, for any place that requires an action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
