/*
 * Callback that asks the activity to reload CMS data each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.main

class RetryActionCallback(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadCmsData()
    }
}
