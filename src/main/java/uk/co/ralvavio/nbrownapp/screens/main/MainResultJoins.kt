package uk.co.ralvavio.nbrownapp.screens.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator

/** The result handlers' navigate(route, pop) is the navigator's navigatePopIf. */
fun AppNavigator.navigate(route: String, popBackStack: Boolean) = navigatePopIf(route, popBackStack)

/**
 * MainActivity's activity-result callback: a welcome result (request 31415) goes to [WelcomeResultHandler],
 * every other result to [ActivityResultHandler].
 */
class MainResultCallback(activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    private val welcomeResultHandler = WelcomeResultHandler(activity)
    private val activityResultHandler = ActivityResultHandler(activity)

    override fun onActivityResult(result: ActivityResult) {
        val requestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
        if (requestCode == 31415) {
            welcomeResultHandler.onActivityResult(result)
        } else {
            activityResultHandler.onActivityResult(result)
        }
    }
}
