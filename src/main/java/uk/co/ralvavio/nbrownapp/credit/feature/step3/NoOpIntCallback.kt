package uk.co.ralvavio.nbrownapp.credit.feature.step3

/**
 * A single shared instance, for places that need an Int callback that does nothing.
 */
object NoOpIntCallback : (Int) -> Unit {
    // Intentionally ignores the value
    override fun invoke(value: Int) {
    }
}
