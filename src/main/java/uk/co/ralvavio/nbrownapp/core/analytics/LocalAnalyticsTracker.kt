package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.compose.runtime.ProvidableCompositionLocal

/** The analytics tracker the composables of a screen report to; a no-op one unless provided. */
val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker> = AnalyticsStateHolder.state

object AnalyticsLocals {
    val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker>
        get() = AnalyticsStateHolder.state
}
