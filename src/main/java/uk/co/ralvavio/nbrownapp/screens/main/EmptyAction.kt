/*
 * A single function object that does nothing when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.main

object EmptyAction: () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
