package app.reviews.model

/**
 * The order reviews are shown in: most found helpful first, then the newest.
 */
class ReviewDisplayOrderComparator : Comparator<ReviewItem> {
    override fun compare(a: ReviewItem, b: ReviewItem): Int =
        compareByDescending<ReviewItem> { it.totalPositiveFeedbackCount ?: 0 }
            .thenByDescending { it.submissionDate?.millis ?: 0L }
            .compare(a, b)
}

/**
 * The rating a review is ranked by among the best reviews; a missing rating counts as 0.
 */
class ReviewTopRatedSelector : (ReviewItem) -> Int {
    override fun invoke(review: ReviewItem): Int = review.rating ?: 0
}

/**
 * The rating a review is ranked by among the worst reviews; a missing rating counts as 0.
 */
class ReviewLowRatedSelector : (ReviewItem) -> Int {
    override fun invoke(review: ReviewItem): Int = review.rating ?: 0
}

/**
 * Highest selected rating first; among equal ratings the review with more feedback comes first.
 */
class ReviewSortComparator(private val selector: (ReviewItem) -> Int) : Comparator<ReviewItem> {
    override fun compare(a: ReviewItem, b: ReviewItem): Int =
        compareByDescending(selector).thenByDescending<ReviewItem> { it.totalFeedbackCount ?: 0 }.compare(a, b)
}

/**
 * Lowest selected rating first; among equal ratings the review with more feedback comes first.
 */
class LowRatedReviewFilter(private val selector: (ReviewItem) -> Int) : Comparator<ReviewItem> {
    override fun compare(a: ReviewItem, b: ReviewItem): Int =
        compareBy(selector).thenByDescending<ReviewItem> { it.totalFeedbackCount ?: 0 }.compare(a, b)
}
