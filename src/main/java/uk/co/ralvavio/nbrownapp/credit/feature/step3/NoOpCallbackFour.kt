/*
 * Singleton no-argument callback whose invoke returns immediately without effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpCallbackFour : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
