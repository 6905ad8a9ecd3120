package uk.co.ralvavio.nbrownapp.core.analytics

/**
 * Every call builds a fresh NoOpAnalyticsService; typed Any, so callers must cast.
 */
val NewInstanceProvider: () -> Any = { NoOpAnalyticsService() }
