package uk.co.ralvavio.nbrownapp.screens.main

/** A no-op callback that does nothing when called. */
internal object NoOpCallback : () -> Unit {
    /**
     * Returns Unit directly, so each call has no side effect.
     */
    override operator fun invoke() = Unit
}
