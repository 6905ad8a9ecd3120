/*
 * Formats review summary figures and connects review lists and photo strips to their adapters. The
 * companion functions hold no state: bindReviewSummary fills the average-rating text and stars,
 * the recommended line from formatRecommendedPercentage, and one count label and bar per star
 * level from buildRatingPair, reading missing counts as zero. An instance does hold state:
 * bindPhotos stores the photos that have a full-size URL in photos and shows or hides the strip.
 * createPhotoAdapter and createReviewAdapter build adapters, attach them to their RecyclerViews
 * and pass this same instance to their click handlers.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutReviewRatingsWithBarsBinding
import app.databinding.ShippingListBinding
import app.reviews.model.DisplayReviewObject
import app.reviews.model.ReviewItem
import com.bazaarvoice.bvandroidsdk.Photo
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpReviewImageAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewListAdapter
import kotlin.math.round

class ReviewUiHelper {
    companion object {
        /**
         * Fallback used wherever a count is null, so a missing count reads as zero.
         */
        private const val EMPTY_VALUE = 0

        fun formatRecommendedPercentage(
            displayReviewObject: DisplayReviewObject
        ): String {
            val total =
                displayReviewObject.reviewsCount ?: EMPTY_VALUE
            val recommended =
                displayReviewObject.recommendedCount ?: EMPTY_VALUE
            // Null counts become 0 before dividing. For example, 7 recommended of 9 gives 77.78,
            // shown as "78%". kotlin.math.round sends ties to the even integer, so 62.5 shows as
            // "62%".
            val percentage = (recommended.toFloat() / total) * 100
            return "${round(percentage).toInt()}%"
        }

        fun buildRatingPair(
            rating: Int,
            displayReviewObject: DisplayReviewObject
        ): Pair<String, Float> {
            // With no distribution at all, the result is a zero label and an empty bar.
            val distribution = displayReviewObject.distibution ?: return Pair("(0)", 0.0f)
            // A star level missing from the distribution counts as 0; if a rating appears twice,
            // the first matching entry is used.
            val ratingCount =
                distribution.firstOrNull { it.rating == rating }?.count
                    ?: EMPTY_VALUE
            val total =
                displayReviewObject.reviewsCount
            // without a review count the share is 0
            val ratingPercentage = (if (total != null && total != 0) ratingCount.toFloat() / total else 0.0f) * 100

            // Returns the bracketed count label and the level's share out of 100. For example, 3
            // four-star reviews of 12 give ("(3)", 25.0).
            return Pair(
                "($ratingCount)",
                ratingPercentage
            )
        }

        fun bindReviewSummary(binding: LayoutReviewRatingsWithBarsBinding, displayReviewObject: DisplayReviewObject) {
            val overallRating = displayReviewObject.averageRating
            // The format uses the default locale, so the decimal separator follows the device, and
            // 4.26 shows as "4.3". A null average shows 0.0 and empty stars.
            binding.productReviewOverall.overallText.text =
                String.format("%.1f", overallRating ?: 0.0f)
            binding.productReviewOverall.ratingView.setRating(overallRating ?: 0.0f)
            // The rounded percentage string is put into the review_recommended_percentage
            // resource.
            binding.recommendText.text = binding.root.context.getString(
                StringResourceIds.review_recommended_percentage,
                formatRecommendedPercentage(displayReviewObject)
            )

            // Each star level is measured against the same reviewsCount, so each bar is a share of
            // all reviews rather than of the other levels.
            val five = buildRatingPair(5, displayReviewObject)
            val four = buildRatingPair(4, displayReviewObject)
            val three = buildRatingPair(3, displayReviewObject)
            val two = buildRatingPair(2, displayReviewObject)
            val one = buildRatingPair(1, displayReviewObject)

            with(binding.ratingsBars) {
                sectionFive.tvRatingValue.text = five.first
                sectionFour.tvRatingValue.text = four.first
                sectionThree.tvRatingValue.text = three.first
                sectionTwo.tvRatingValue.text = two.first
                sectionOne.tvRatingValue.text = one.first

                // The bar fill receives the percentage, while the label above gets the raw count.
                sectionFive.starRatingSeekBar.setStarRating(five.second)
                sectionFour.starRatingSeekBar.setStarRating(four.second)
                sectionThree.starRatingSeekBar.setStarRating(three.second)
                sectionTwo.starRatingSeekBar.setStarRating(two.second)
                sectionOne.starRatingSeekBar.setStarRating(one.second)
            }
        }

    }

    /**
     * Holds the list last handed to the photo adapter by bindPhotos and is reassigned on every
     * call.
     */
    var photos: List<Photo> = emptyList()
    var isVoted = false
    var isCurrentUserReview = false

    fun bindPhotos(
        binding: ShippingListBinding,
        adapter: PdpReviewImageAdapter,
        displayReviewObject: DisplayReviewObject
    ) {
        val thumbnailPhotos = displayReviewObject.collectPhotos(20)
            .filter {
                it.content.thumbnailUrl != null
            }
        // Only photos with a full-size URL are kept, taken from a collectPhotos request for 20.
        photos = displayReviewObject.collectPhotos(20)
            .filter {
                it.content.normalUrl != null
            }
        val hasPhotos =  photos.isNotEmpty()
        val photoContainer = binding.linearLayout
        // When no photo qualifies, the strip is hidden and the adapter gets no new list, so it
        // keeps whatever it held before.
        if(hasPhotos){
            photoContainer.visibility = View.VISIBLE
            adapter.submitList(photos)
        } else {
            photoContainer.visibility = View.GONE
        }
    }

    fun createPhotoAdapter(
        binding: ShippingListBinding,
        onPhotoClicked: (photoUrls: List<String>, position: Int) -> Unit,
    ): PdpReviewImageAdapter {
        // The click handler receives this helper, so it shares the instance whose photos field
        // bindPhotos fills. Taps are passed to onPhotoClicked with the URLs and position
        // unchanged.
        val adapter = PdpReviewImageAdapter(
            false,
            ReviewPhotosClickHandler(this) { photoUrls, position ->
                onPhotoClicked(
                    photoUrls,
                    position
                )
            }
        )
        // The adapter is attached before it is returned, so the caller can then give the same
        // adapter to bindPhotos.
        binding.recyclerView.adapter = adapter
        return adapter
    }

    fun createReviewAdapter(
        view: RecyclerView,
        onPhotoClicked: (photoUrls: List<String>, position: Int) -> Unit,
        onFullReviewClicked: (ReviewItem) -> Unit,
        reviewUiState: ReviewDisplayState
    ): ReviewListAdapter {
        // HelpfulReviewClickListener gets this helper and so shares its state. Image taps and
        // full-review taps are passed straight to the caller's lambdas, and reviewUiState goes to
        // the adapter as is.
        val adapter = ReviewListAdapter(
            HelpfulReviewClickListener(this),
            ReviewImageClickListener { photoUrls, position ->
                onPhotoClicked(
                    photoUrls,
                    position
                )
            },
            FullReviewClickListener{onFullReviewClicked(it)},
            reviewUiState,
        )
        view.adapter = adapter
        return adapter
    }
}
