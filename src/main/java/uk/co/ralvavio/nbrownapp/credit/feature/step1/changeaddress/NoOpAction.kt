/*
 * Provides one shared no-argument action whose invocation does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

fun NoOpAction(): () -> Unit = _NoOpAction_

private object _NoOpAction_ : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
