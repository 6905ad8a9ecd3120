/*
 * Sets the closure layout after the base activity's setup, then reports one screen view, "App
 * Closure" with "App Disabled", to the Firebase tracker.
 */
package uk.co.ralvavio.nbrownapp.screens.appClosure

import analytics.FirebaseTracker
import android.os.Bundle
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class AppClosureActivity : BaseActivity() {
    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_app_closure)
        FirebaseTracker.getInstance()
            .trackScreenView("App Closure", "App Disabled")
    }
}
