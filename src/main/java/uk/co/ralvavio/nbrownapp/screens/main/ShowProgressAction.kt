/*
 * When invoked, restarts the activity through startup, passing true.
 */
package uk.co.ralvavio.nbrownapp.screens.main

class ShowProgressAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.restartThroughStartup(true)
    }
}
