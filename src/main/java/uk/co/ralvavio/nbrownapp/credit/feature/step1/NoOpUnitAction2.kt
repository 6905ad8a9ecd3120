/*
 * Another no-argument singleton callback whose invoke body is empty.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object NoOpUnitAction2 : () -> Unit {
    override fun invoke() {
    }
}
