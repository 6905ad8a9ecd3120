/*
 * A shared no-argument callback object that does nothing when invoked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object EmptyRetryAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
