/*
 * Behaves the same as RetryActionCallback: invoking it asks the activity to reload CMS data.
 */
package uk.co.ralvavio.nbrownapp.screens.main

class RetryActionCallbackAlt(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadCmsData()
    }
}
