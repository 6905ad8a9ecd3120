/*
 * Registers an AnalyticsScreenObserver on a lifecycle owner from within a Compose
 * DisposableEffect, so a screen view is sent each time that owner reaches the started state.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * DisposableEffectScope extension that registers a screen-tracking LifecycleEventObserver
 * on the given lifecycle owner.
 */
fun DisposableEffectScope.ScreenTrackingEffect(
    lifecycleOwner: LifecycleOwner,
    analyticsService: AnalyticsTracker,
    screenClass: String,
    screenName: String,
    contentGroup: String?
): DisposableEffectResult {
    // Each call builds a new observer that holds the screen details passed in on that call.
    val observer = AnalyticsScreenObserver(
        analyticsService = analyticsService,
        screenClass = screenClass,
        screenName = screenName,
        contentGroup = contentGroup
    )
    // If the owner is already started, the Lifecycle replays ON_START to the new observer, so a
    // screen view is sent at once.
    lifecycleOwner.lifecycle.addObserver(observer)

    return LifecycleObserverDisposable(lifecycleOwner, observer)
}
