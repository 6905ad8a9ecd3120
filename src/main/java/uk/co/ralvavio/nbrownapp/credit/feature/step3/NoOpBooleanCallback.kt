package uk.co.ralvavio.nbrownapp.credit.feature.step3

/**
 * A single shared instance, for places that need a Boolean callback that does nothing.
 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    // Intentionally ignores the value
    override fun invoke(value: Boolean) {
    }
}
