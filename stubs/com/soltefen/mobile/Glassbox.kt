// Stand-in for the session-replay SDK's facade (com.soltefen.mobile.Glassbox); the SDK itself is served by no registry.
// It keeps the current screen, the views marked sensitive and the custom events in memory instead of recording a session.
package com.soltefen.mobile

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

object Glassbox {
    /** The screen the app started last, or null before the first. */
    private var currentScreen: String? = null

    private val sensitiveViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
    private val events = ArrayList<Triple<String?, String, String?>>()

    @JvmStatic
    fun startScreen(name: String?) {
        currentScreen = name
    }

    /** The view's content may be recorded. */
    @JvmStatic
    fun disableViewSensitivity(view: View) {
        synchronized(sensitiveViews) { sensitiveViews.remove(view) }
    }

    /** The view's content is masked from any recording. */
    @JvmStatic
    fun setViewAsSensitive(view: View) {
        synchronized(sensitiveViews) { sensitiveViews.add(view) }
    }

    /** The event is kept with the screen it happened on. */
    @JvmStatic
    fun reportCustomEvent(name: String, value: String?) {
        synchronized(events) { events.add(Triple(currentScreen, name, value)) }
    }
}
