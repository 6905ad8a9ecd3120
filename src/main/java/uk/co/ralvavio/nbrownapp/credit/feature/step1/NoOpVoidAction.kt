/*
 * An empty action that can be passed wherever a () -> Unit is expected.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal class NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}
