package uk.co.ralvavio.nbrownapp.core.analytics

// No parameters are passed, so only the event name identifies this event.
object CarouselViewedEvent : AnalyticsEvent("recommendation_carousel_viewed")
