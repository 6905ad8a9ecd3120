/*
 * Logs a recommendation carousel scroll, using the direction's value as the interaction value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class RecommendationCarouselScrollEvent(direction: Direction) :
    AnalyticsEvent(
        "recommendation_carousel_scroll",
        bundleOf("Interaction_Value" to direction.value)
    )
