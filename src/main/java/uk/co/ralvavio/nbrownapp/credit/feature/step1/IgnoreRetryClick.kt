/*
 * Singleton () -> Unit whose invocation does nothing at all.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object IgnoreRetryClick : () -> Unit {
    override fun invoke() {
    }
}
