/*
 * No-argument callback object; every call does nothing and returns.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal object NoOpCallbackOne : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
