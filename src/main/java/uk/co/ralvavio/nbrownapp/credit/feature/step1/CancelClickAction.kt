/*
 * Forwards each invocation to the wrapped cancel callback, adding no checks.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

class CancelClickAction(
    private val onCancelClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCancelClick()
    }
}
