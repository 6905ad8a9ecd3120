/*
 * Logs a recommendation carousel click, identified by the id of the clicked product.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class RecommendationCarouselClickEvent(productId: String) :
    AnalyticsEvent(
        "recommendation_carousel_click",
        bundleOf("ProductID" to productId)
    )
