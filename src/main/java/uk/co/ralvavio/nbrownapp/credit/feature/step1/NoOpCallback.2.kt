package uk.co.ralvavio.nbrownapp.credit.feature.step1

/**
 * Shared no-argument callback that returns Unit and has no side effects.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
