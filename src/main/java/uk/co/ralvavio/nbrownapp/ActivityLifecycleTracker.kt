/*
 * Counts started activities across the app by listening to activity lifecycle callbacks. Only
 * start and stop events change the count. When the count falls back to zero, the shared bag data
 * is marked stale.
 */
package uk.co.ralvavio.nbrownapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class ActivityLifecycleTracker :
    Application.ActivityLifecycleCallbacks {
    /**
     * For example, two started activities give 2, and stopping both brings the count back to 0.
     */
    var startedActivityCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--

        // If all activities are stopped, the app has gone to background.
        if (startedActivityCount == 0) {
            BagUtils.getInstance().isStale = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
