/*
 * A () -> Unit whose invoke does nothing; NO_OP is one shared instance, used as a default
 * callback.
 */
package uk.co.ralvavio.nbrownapp.helpers

class NoOpAction: ()->Unit {
    override fun invoke() { }

    companion object {
        val NO_OP = NoOpAction()
    }
}
