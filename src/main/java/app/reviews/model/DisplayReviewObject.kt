/*
 * Holds a product's review summary: counts, average and per-aspect ratings, the reviews and a
 * rating distribution. Its helpers read only the reviews list: one picks at most five for display,
 * one looks for a best-versus-worst pair, and one gathers photos with content up to a cap.
 * Equality and hashing cover every field.
 */
package app.reviews.model

import com.bazaarvoice.bvandroidsdk.Photo
import java.io.Serializable

class DisplayReviewObject(
    var recommendedCount: Int? = null,
    var reviewsCount: Int? = null,
    var averageRating: Float? = null,
    var valueRating: Float? = null,
    var qualityRating: Float? = null,
    var styleRating: Float? = null,
    var comfortRating: Float? = null,
    var sizeRating: Float? = null,
    var fitRating: Float? = null,
    var reviews: List<ReviewItem>? = null,
    var distibution: List<RatingValue>? = null
) : Serializable {
    fun getTopReviews(): List<ReviewItem> {
        // A null list yields an empty one. Five or fewer reviews come back in their given order;
        // longer lists are sorted with ReviewDisplayOrderComparator and cut to five.
        reviews?.let { reviewsList ->
            return if (reviewsList.size <= 5) {
                reviewsList
            } else {
                reviewsList.sortedWith(ReviewDisplayOrderComparator()).take(5)
            }
        }
        return emptyList()
    }

    // Pairs a five-star review with a review rated below three, both needing feedback above zero.
    fun findContrastingReviews(): Pair<ReviewItem, ReviewItem>? {
        var contrastingPair: Pair<ReviewItem, ReviewItem>? = null

        // Each side comes from sorting the whole list with its own comparator and taking the first
        // element, so an empty list returns null at once.
        reviews?.let { reviewsList ->
            val bestReview = reviewsList.sortedWith(ReviewSortComparator(ReviewTopRatedSelector())).firstOrNull() ?: return null
            val worstReview = reviewsList.sortedWith(LowRatedReviewFilter(ReviewLowRatedSelector())).firstOrNull() ?: return null

            // Null feedback counts act as zero, and a null worst rating also acts as zero, so it
            // passes the below-three test. Example: best rated 5 with 2 feedback and worst rated 2
            // with 1 feedback form a pair, but a worst with 0 feedback gives null.
            if (bestReview.rating == 5 && (bestReview.totalFeedbackCount ?: 0) > 0 && ((worstReview.rating ?: 0) < 3) && (worstReview.totalFeedbackCount ?: 0) > 0) {
                contrastingPair = Pair(bestReview, worstReview)
            }
        }
        return contrastingPair
    }

    /**
     * Walks reviews and their photos in list order, keeps photos whose getContent() is non-null,
     * and stops once the count reaches maxPhotoCount. A cap of zero or less is never hit, so every
     * such photo comes back. Example: cap 3 with two usable photos per review returns the first
     * review's two and one more.
     */
    fun collectPhotos(maxPhotoCount: Int): ArrayList<Photo> {
        val photos = ArrayList<Photo>()
        reviews?.let { reviewsList ->
            for (review in reviewsList) {
                review.photos?.let { photoList ->
                    for (photo in photoList) {
                        photo.getContent()?.let {
                            photos.add(photo)
                            if (photos.size == maxPhotoCount) {
                                return photos
                            }
                        }
                    }
                }
            }
        }
        return photos
    }

    /**
     * Lists compare element by element, so the same reviews in another order make two objects
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayReviewObject) return false

        if (recommendedCount != other.recommendedCount) return false
        if (reviewsCount != other.reviewsCount) return false
        if (averageRating != other.averageRating) return false
        if (valueRating != other.valueRating) return false
        if (qualityRating != other.qualityRating) return false
        if (styleRating != other.styleRating) return false
        if (comfortRating != other.comfortRating) return false
        if (sizeRating != other.sizeRating) return false
        if (fitRating != other.fitRating) return false
        if (reviews != other.reviews) return false
        if (distibution != other.distibution) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recommendedCount?.hashCode() ?: 0
        result = 31 * result + (reviewsCount?.hashCode() ?: 0)
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        result = 31 * result + (valueRating?.hashCode() ?: 0)
        result = 31 * result + (qualityRating?.hashCode() ?: 0)
        result = 31 * result + (styleRating?.hashCode() ?: 0)
        result = 31 * result + (comfortRating?.hashCode() ?: 0)
        result = 31 * result + (sizeRating?.hashCode() ?: 0)
        result = 31 * result + (fitRating?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + (distibution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisplayReviewObject(recommendedCount=$recommendedCount, reviewsCount=$reviewsCount, averageRating=$averageRating, valueRating=$valueRating, qualityRating=$qualityRating, styleRating=$styleRating, comfortRating=$comfortRating, sizeRating=$sizeRating, fitRating=$fitRating, reviews=$reviews, distibution=$distibution)"
    }


}
