package uk.co.ralvavio.nbrownapp.screens.carousel

/**
 * Shared do-nothing callback, the default onClick of CarousalAction.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
