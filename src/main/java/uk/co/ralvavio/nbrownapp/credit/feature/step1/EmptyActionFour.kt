/*
 * A singleton callback that does nothing when invoked and returns Unit.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object EmptyActionFour : () -> Unit {
    override fun invoke() {
    }
}
