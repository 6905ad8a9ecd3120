/*
 * No-argument callback object whose invoke body is empty, so calls have no effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object IgnoreRetry : () -> Unit {
    override fun invoke() {
    }
}
