package uk.co.ralvavio.nbrownapp.screens.carousel

/**
 * Shared do-nothing callback, the default onClick of CarouselAction.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
