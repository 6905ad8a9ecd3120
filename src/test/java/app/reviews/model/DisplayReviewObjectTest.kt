/*
 * Builds ReviewItem lists with the helper and checks how DisplayReviewObject picks the reviews to
 * show: the top-reviews list and a five-star versus low-rating pair.
 */
package app.reviews.model

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DisplayReviewObjectTest {

    private fun review(id: String, rating: Int?, feedback: Int?, helpful: Int = 0, day: Int = 1) = ReviewItem().apply {
        this.id = id
        this.rating = rating
        totalFeedbackCount = feedback
        totalPositiveFeedbackCount = helpful
        submissionDate = DateTime(2026, 12, day, 12, 0)
    }

    @Test
    fun topReviewsKeepAShortListAndRankALongOne() {
        val short = (1..5).map { review("r$it", 4, 0) }
        // Five or fewer reviews come back unchanged, in their own order.
        assertEquals(short, DisplayReviewObject(reviews = short).getTopReviews())

        val long = listOf(
            review("old", 5, 1, helpful = 3, day = 1), review("new", 5, 1, helpful = 3, day = 9),
            review("a", 3, 0, helpful = 0), review("b", 2, 0, helpful = 7), review("c", 1, 0, helpful = 1),
            review("d", 4, 0, helpful = 2)
        )
        val top = DisplayReviewObject(reviews = long).getTopReviews()
        // The expected order follows helpful counts 7, 3, 3, 2, 1; the tie at 3 puts day 9 before
        // day 1, and a, with 0, is cut off at five.
        assertEquals(listOf("b", "new", "old", "d", "c"), top.map { it.id })
    }

    @Test
    fun contrastingPairNeedsAFiveStarAndALowRatingBothWithFeedback() {
        val reviews = listOf(review("five", 5, 2), review("four", 4, 9), review("two", 2, 0), review("one", 1, 3))
        val pair = DisplayReviewObject(reviews = reviews).findContrastingReviews()!!
        assertEquals("five", pair.first.id)
        // The one-star review wins over the two-star, which has zero feedback.
        assertEquals("one", pair.second.id)

        // A five-star review with zero feedback gives no pair, even with a one-star review that
        // has feedback.
        assertNull(DisplayReviewObject(reviews = listOf(review("five", 5, 0), review("one", 1, 4))).findContrastingReviews())
    }
}
