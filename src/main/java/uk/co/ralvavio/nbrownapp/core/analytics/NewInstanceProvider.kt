package uk.co.ralvavio.nbrownapp.core.analytics

/**
 * Every call builds a fresh NoOpAnalyticsService.
 */
object NewInstanceProvider : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker = NoOpAnalyticsService()
}
