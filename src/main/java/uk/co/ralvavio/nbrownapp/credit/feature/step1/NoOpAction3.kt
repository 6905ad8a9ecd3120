/*
 * No-argument action that does nothing when invoked and returns Unit.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object NoOpAction3 : () -> Unit {
    override operator fun invoke() = Unit
}
