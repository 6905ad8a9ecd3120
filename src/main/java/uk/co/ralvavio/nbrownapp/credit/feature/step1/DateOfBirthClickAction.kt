/*
 * Wraps onDateOfBirthClick as a () -> Unit that calls it on each invocation.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

class DateOfBirthClickAction(
    private val onDateOfBirthClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDateOfBirthClick()
    }
}
