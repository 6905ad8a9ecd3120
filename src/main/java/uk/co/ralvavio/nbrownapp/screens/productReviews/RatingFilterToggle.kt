package uk.co.ralvavio.nbrownapp.screens.productReviews

import analytics.AnalyticsProvider
import bundles.BundleBuilder
import app.reviews.model.DisplayReviewObject

/**
 * Toggles the shared ReviewsAdapter.ratingFilter for one star level and logs the change.
 */
class RatingFilterToggle(
    private val ratingsList: List<Int>,
    private val response: DisplayReviewObject,
    private val callback: () -> Unit
) : (Number) -> Unit {

    override fun invoke(value: Number) {
        // Values not present in the distribution's ratings are ignored, so nothing toggles and
        // nothing is logged.
        if (ratingsList.contains(value.toInt())) {
            when (value.toInt()) {
                1 -> ReviewsAdapter.ratingFilter.oneStar = ReviewsAdapter.ratingFilter.oneStar.not()
                2 -> ReviewsAdapter.ratingFilter.twoStar = ReviewsAdapter.ratingFilter.twoStar.not()
                3 -> ReviewsAdapter.ratingFilter.threeStar =
                    ReviewsAdapter.ratingFilter.threeStar.not()
                4 -> ReviewsAdapter.ratingFilter.fourStar =
                    ReviewsAdapter.ratingFilter.fourStar.not()
                5 -> ReviewsAdapter.ratingFilter.fiveStar =
                    ReviewsAdapter.ratingFilter.fiveStar.not()
            }
            // Uses the last distribution entry for this rating, or 0 when there is none.
            val ratingCount = (response.distribution ?: emptyList())
                .filter { it.rating == value.toInt() }
                .lastOrNull()?.count ?: 0
            val analyticsProvider = AnalyticsProvider.instance
            val bundleBuilder = BundleBuilder()
            bundleBuilder.put("rating", value.toInt().toString())
            bundleBuilder.put("item_count", ratingCount.toString())
            analyticsProvider.analyticsInstance.logEvent(
                bundleBuilder.bundle,
                "filter_reviews"
            )
            // Runs after the filter flag has changed, so the callback sees the new state.
            callback()
        }
    }
}
