/*
 * Singleton callback with an empty invoke, so calls have no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpCallbackTwo : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
