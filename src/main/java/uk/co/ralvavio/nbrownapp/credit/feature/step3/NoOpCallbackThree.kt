/*
 * Shared no-argument callback that ignores each call it receives.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpCallbackThree : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
