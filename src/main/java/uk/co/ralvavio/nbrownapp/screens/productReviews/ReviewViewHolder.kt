/*
 * Fills a review row from one ReviewItem and picks visibility, text and listeners from the
 * holder's fixed reviewState. bindReview first sets the state-specific parts: a capped and
 * possibly shortened text for collapsed rows, or the fit, quality and value bars plus the
 * syndication line for full rows. It then fills the parts shared by all states: stars, a relative
 * posted-time label from Joda-Time differences, title, photos, verified badge, helpful button and
 * divider. Taps go out through ReviewActionClickListener instances, each built with this holder,
 * the review and an integer code.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewItemBinding
import app.reviews.model.ReviewItem
import reviewkeys.BadgeType
import reviewkeys.RatingType
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PhotoAdapter
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.ReviewDisplayState

/**
 * Binds one ReviewItem into a review row; reviewState picks the collapsed layout or one of the full
 * layouts, and the lambdas carry row taps back to the caller.
 */
class ReviewViewHolder(
    val binding: ReviewItemBinding,
    val helpfulButtonClicked: (ReviewItem) -> Unit,
    val photoClicked: (ReviewItem, Int) -> Unit,
    val onFullReviewClicked: (ReviewItem) -> Unit,
    val reviewState: ReviewDisplayState,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Views are set only inside the non-null branch, so a null review leaves whatever an earlier
     * bind put in the recycled row. The position argument is used only by the divider check at the
     * end.
     */
    fun bindReview(
        review: ReviewItem?,
        position: Int,
    ) {
        if (review != null) {
            var primaryReviewText: String = review.reviewText.toString()
            // Collapsed rows show a preview. The text is limited to three lines with an end
            // ellipsis, the helpful button and rating areas are hidden, and the read-full-review
            // link is shown.
            if (reviewState == ReviewDisplayState.STATE_COLLAPSED_REVIEW) {
                binding.layoutReviewDetails.reviewText.maxLines = 3
                binding.layoutReviewDetails.reviewText.ellipsize = TextUtils.TruncateAt.END
                binding.btnHelpful.isVisible = false
                binding.layoutRatingBottomView.isVisible = false
                binding.sizeQualityValue.isVisible = false
                binding.layoutReadFullReview.isVisible = true

                if (primaryReviewText.isNotEmpty()) {
                    // Text longer than 130 characters is cut to its first 126 and given three
                    // dots, so a 200-character review shows 129 characters. A text of exactly 130
                    // characters is kept whole, and maxLines may still shorten it on screen.
                    if (primaryReviewText.length > 130) {
                        val first126: String =
                            review.reviewText.toString().substring(0, 126)
                        primaryReviewText = "$first126..."
                    }
                }
            } else {
                // Full rows show the title except in STATE_FULL_SINGLE_REVIEW.
                binding.layoutReviewDetails.titleText.isVisible = !(reviewState == ReviewDisplayState.STATE_FULL_SINGLE_REVIEW)
                // Each secondary rating is looked up by its RatingType key and becomes null when
                // the map, the entry or its value is missing. These nulls drive every visibility
                // choice below.
                val fitRating = review.secondaryRatings?.get(RatingType.FIT.key)?.value?.toFloat()
                val qualityRating =
                    review.secondaryRatings?.get(RatingType.QUALITY.key)?.value?.toFloat()
                val valueRating =
                    review.secondaryRatings?.get(RatingType.VALUE.key)?.value?.toFloat()

                if (fitRating == null && qualityRating == null && valueRating == null) {
                    binding.sizeQualityValue.isVisible = false
                } else {
                    binding.sizeQualityValue.isVisible = true
                }

                val space = binding.space
                val fitHeadingText = binding.fitHeading
                val fitRatingBar = binding.layoutReadReviewsFit
                val qualityValueRatingBars = binding.layoutReadReviewsBars

                if (fitRating == null) {
                    fitHeadingText.isVisible = false
                    fitRatingBar.root.isVisible = false
                    fitRatingBar.tooBigText.isVisible = false
                    fitRatingBar.tooSmallText.isVisible = false
                    space.isVisible = false
                } else {
                    fitHeadingText.isVisible = true
                    fitRatingBar.root.isVisible = true
                    fitRatingBar.tooBigText.isVisible = true
                    fitRatingBar.tooSmallText.isVisible = true
                }

                // The spacer shows only when fit and at least one of quality or value exist. For
                // example, fit plus value makes it visible, while value alone hides it.
                if (qualityRating == null && valueRating == null) {
                    qualityValueRatingBars.root.isVisible = false
                    space.isVisible = false
                } else {
                    qualityValueRatingBars.root.isVisible = true
                    space.isVisible = fitRating != null
                }

                if (qualityRating == null) {
                    qualityValueRatingBars.qualityContainer.isVisible = false
                } else {
                    qualityValueRatingBars.qualityContainer.isVisible = true
                }

                if (valueRating == null) {
                    qualityValueRatingBars.valueContainer.isVisible = false
                } else {
                    qualityValueRatingBars.valueContainer.isVisible = true
                }

                // Missing ratings are passed as 0f, but their views were hidden above, so the zero
                // is never seen.
                fitRatingBar.fitSeekBar.setFraction(fitRating ?: 0f)
                qualityValueRatingBars.qualityRating.setRating(qualityRating ?: 0f)
                qualityValueRatingBars.valueRating.setRating(valueRating ?: 0f)

                bindSyndicationSource(review)
                binding.layoutReadFullReview.isVisible = false

                val helpfulLabel: String =
                    binding.root.context.getString(
                        StringResourceIds.review_helpful,
                        review.totalPositiveFeedbackCount,
                    )
                binding.btnHelpful.text = helpfulLabel
                binding.btnHelpful.setOnClickListener(ReviewActionClickListener(this, review, 0))
            }

            binding.layoutReviewDetails.blackStarRating.setRating(review.rating?.toFloat() ?: 0f)

            val nickname = review.userNickname

            val postedDate = review.submissionDate
            var reviewTime = ""
            // Joda-Time counts whole elapsed units, and the when picks the largest non-zero one.
            // For example, 400 days gives years 1, 40 days gives months 1, 10 days gives weeks 1
            // and 3 days gives the counted-days string.
            postedDate?.also { time ->
                val startDateTime: DateTime = time
                val endDateTime: DateTime = DateTime.now()

                val days: Int = Days.daysBetween(startDateTime, endDateTime).days
                val weeks: Int = Weeks.weeksBetween(startDateTime, endDateTime).weeks
                val months: Int = Months.monthsBetween(startDateTime, endDateTime).months
                val years: Int = Years.yearsBetween(startDateTime, endDateTime).years

                reviewTime =
                    this@ReviewViewHolder.itemView.let {
                        when {
                            years != 0 -> {
                                if (years == 1) {
                                    it.context.getString(StringResourceIds.review_posted_1_year)
                                } else {
                                    it.context.getString(
                                        StringResourceIds.review_posted_x_years,
                                        years,
                                    )
                                }
                            }
                            months != 0 -> {
                                if (months == 1) {
                                    it.context.getString(StringResourceIds.review_posted_1_month)
                                } else {
                                    it.context.getString(
                                        StringResourceIds.review_posted_x_months,
                                        months,
                                    )
                                }
                            }
                            weeks != 0 -> {
                                if (weeks == 1) {
                                    it.context.getString(StringResourceIds.review_posted_1_week)
                                } else {
                                    it.context.getString(
                                        StringResourceIds.review_posted_x_weeks,
                                        weeks,
                                    )
                                }
                            }
                            // Days 2 to 6 use the counted form, 1 gives yesterday, and 0 (any span
                            // under 24 hours) gives today. The else branch is reached only by a
                            // submission time one to six days ahead of now, and it leaves the
                            // label empty.
                            days in 2..6 -> {
                                it.context.getString(StringResourceIds.review_posted_x_days, days)
                            }
                            days == 1 -> {
                                it.context.getString(
                                    StringResourceIds.review_posted_yesterday,
                                )
                            }
                            days == 0 -> {
                            it.context.getString(
                                    StringResourceIds.review_posted_today,
                                )
                            }
                            else -> ""
                        }
                    }
            } ?: run {
                // A missing submission date leaves the posted-time label empty.
                reviewTime = ""
            }

            binding.layoutReviewDetails.nicknameAndDateText.text = "by $nickname $reviewTime"
            binding.layoutReviewDetails.titleText.text = "\"${review.title}\""
            binding.layoutReviewDetails.reviewText.text = primaryReviewText
            // This listener is attached in every state, though the link is visible only in
            // collapsed rows. It carries code 1.
            val readFullReviewClickListener = ReviewActionClickListener(this, review, 1)
            binding.layoutReadFullReview.setOnClickListener(readFullReviewClickListener)

            // A new PhotoAdapter is created on each bind, with ReviewPhotoClickLambda holding this
            // review and holder. Because of this, a recycled row never keeps the previous review's
            // photo handler.
            val adapter = PhotoAdapter(ReviewPhotoClickLambda(review, this))
            binding.layoutReviewDetails.imagesRecycler.adapter = adapter
            (review.photos ?: emptyList()).also {
                // A null or empty photo list hides the image strip instead of submitting anything.
                if (it.isNotEmpty()) {
                    binding.layoutReviewDetails.imagesRecycler.isVisible = true
                    adapter.submitList(it)
                } else {
                    binding.layoutReviewDetails.imagesRecycler.isVisible = false
                }
            }

            bindSyndicationSource(review)

            review.badges?.also { badge ->
                val firstBadge = badge[BadgeType.VERIFIED_PURCHASER.key]
                firstBadge?.also {
                    if (!it.id.isNullOrEmpty() && it.id == BadgeType.VERIFIED_PURCHASER.key) {
                        binding.layoutReviewDetails.verifiedBuyerText.isVisible = true
                    } else {
                        binding.layoutReviewDetails.verifiedBuyerText.isVisible = false
                    }
                }
            }

            // Update helpful label
            val helpfulLabel: String =
                binding.root.context.getString(
                    StringResourceIds.review_helpful,
                    review.totalPositiveFeedbackCount,
                )
            binding.btnHelpful.text = helpfulLabel
            // setOnClickListener keeps one listener, so this one with code 2 is what the button
            // holds after any bind.
            binding.btnHelpful.setOnClickListener(ReviewActionClickListener(this, review, 2))
            // The divider is hidden only when this holder's bindingAdapterPosition is one less
            // than position. For example, position 5 hides it for the holder at adapter index 4
            // and shows it for every other holder.
            if (this@ReviewViewHolder.bindingAdapterPosition == position - 1) {
                binding.divider.isVisible = false
            } else {
                binding.divider.isVisible = true
            }
        }
    }

    /**
     * Shows the originally-posted line only when syndicated is exactly true and the source has a
     * name, which is formatted into the string. Otherwise it hides the line so a recycled row
     * drops old text.
     */
    fun bindSyndicationSource(review: ReviewItem) {
        if (review.syndicated == true && review.syndicatedSource?.name != null) {
            binding.originallyPosted.isVisible = true
            binding.originallyPosted.text = itemView.context.getString(
                StringResourceIds.originally_posted_on,
                review.syndicatedSource?.name,
            )
        } else {
            binding.originallyPosted.isVisible = false
        }
    }
}
