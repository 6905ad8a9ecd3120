/*
 * A String callback that ignores its value, with one shared instance for places that need a
 * (String) -> Unit doing nothing.
 */
package uk.co.ralvavio.nbrownapp.navigation

internal class EmptyStringAction : (String) -> Unit {

    companion object {
        val instance: (String) -> Unit = EmptyStringAction()
    }

    override fun invoke(value: String) {
        // do nothing
    }
}
