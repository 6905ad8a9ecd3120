/*
 * Wraps a retry callback as a function object; invoking it runs onRetry.
 */
package uk.co.ralvavio.nbrownapp.screens.main

internal class RetryAction(private val onRetry: () -> Unit) : () -> Unit {
    override operator fun invoke() = onRetry()
}
