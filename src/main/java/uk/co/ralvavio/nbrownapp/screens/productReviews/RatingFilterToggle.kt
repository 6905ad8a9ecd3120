/*
 * Handles a tap on a star-rating filter chip. For a rating found in ratingsList, it flips that
 * rating's flag in the shared ReviewsAdapter.ratingFilter. It then logs a filter_reviews analytics
 * event with the rating and its review count, and runs the callback. Values not in the list do
 * nothing at all.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import analytics.AnalyticsProvider
import com.google.firebase.analytics.ParametersBuilder
import app.reviews.model.DisplayReviewObject

class RatingFilterToggle(
    private val ratingsList: List<Int>,
    private val response: DisplayReviewObject,
    private val callback: () -> Unit
) : (Number) -> Unit {

    override fun invoke(value: Number) {
        // The value is truncated to Int, so 4.7 is treated as 4; a listed rating outside 1 to 5
        // flips no flag but is still logged and still runs the callback.
        if (ratingsList.contains(value.toInt())) {
            when (value.toInt()) {
                1 -> ReviewsAdapter.ratingFilter.show1s = ReviewsAdapter.ratingFilter.show1s.not()
                2 -> ReviewsAdapter.ratingFilter.show2s = ReviewsAdapter.ratingFilter.show2s.not()
                3 -> ReviewsAdapter.ratingFilter.show3s =
                    ReviewsAdapter.ratingFilter.show3s.not()
                4 -> ReviewsAdapter.ratingFilter.show4s =
                    ReviewsAdapter.ratingFilter.show4s.not()
                5 -> ReviewsAdapter.ratingFilter.show5s =
                    ReviewsAdapter.ratingFilter.show5s.not()
            }
            // Uses the count of the last distribution entry with this rating; a null distribution,
            // no matching entry or a null count all give 0.
            val ratingCount = (response.distibution ?: emptyList())
                .filter { it.rating == value.toInt() }
                .lastOrNull()?.count ?: 0
            val analyticsProvider = AnalyticsProvider.getInstance()
            val bundleBuilder = ParametersBuilder()
            bundleBuilder.param("rating", value.toInt().toString())
            bundleBuilder.param("item_count", ratingCount.toString())
            analyticsProvider.logEvent(
                bundleBuilder.bundle,
                "filter_reviews"
            )
            // Runs after the flag has flipped, so whatever it refreshes sees the new filter state.
            callback()
        }
    }
}
