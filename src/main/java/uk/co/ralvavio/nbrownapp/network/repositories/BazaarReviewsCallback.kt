/*
 * Converts a Bazaarvoice ReviewResponse received through Retrofit into a DisplayReviewObject for a
 * ResultCallback. Transport failures, a null body and flagged response errors all go to onError
 * with code -1. Otherwise each review result is copied into a ReviewItem. Then the statistics of
 * the product matching the first review's product id are looked up in the response includes, and
 * they fill the aggregate counts, the secondary rating averages and the rating distribution before
 * onSuccess is called.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import com.bazaarvoice.bvandroidsdk.ConversationsIncludeProduct
import com.bazaarvoice.bvandroidsdk.Product
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewStatistics
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import reviewkeys.RatingType
import app.reviews.model.DisplayReviewObject
import app.reviews.model.RatingValue
import app.reviews.model.ReviewItem
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Keeps no state apart from the wrapped callback, and each response produces exactly one callback
 * call.
 */
class BazaarReviewsCallback(val callback: ResultCallback) : Callback<ReviewResponse> {

    override fun onFailure(call: Call<ReviewResponse>, t: Throwable) {
        // Uses the throwable's toString when it has no message, so the error text is never null.
        callback.onError(-1, t.message ?: t.toString())
    }

    override fun onResponse(
        call: Call<ReviewResponse>,
        voiceResponseObject: Response<ReviewResponse>
    ) {
        val reviewsObject = voiceResponseObject.body()
        // The request URL is logged before the body is checked, so failed responses are logged as
        // well.
        Logger2.debug("Bazaar GET: %s", voiceResponseObject.raw().request.url)
        if (reviewsObject != null) {
            // A null hasErrors is read as no errors, so the response is treated as a success.
            if (reviewsObject.hasErrors != null && reviewsObject.hasErrors) {
                // one or more errors have occurred
                val firstBazaarError = reviewsObject.getErrors()?.firstOrNull()
                // Only the first error's message reaches the callback. An empty error list gives
                // the fixed fallback text.
                callback.onError(-1, firstBazaarError?.getMessage() ?: "Unknown Bazaar Error")
            } else {
                // successful response
                val reviewsList: MutableList<ReviewItem> = ArrayList()

                val results = reviewsObject.getResults()
                // Null results give an empty review list. onSuccess is still called, with zeroed
                // statistics.
                if (results != null) {
                    for (bazaarReview in results) {
                        val review = ReviewItem()
                        review.id = bazaarReview.getId()
                        review.sourceClient = bazaarReview.getSourceClient()
                        review.productId = bazaarReview.getProductId()
                        review.userLocation = bazaarReview.getUserLocation()
                        review.rating = bazaarReview.getRating()
                        // A null rating range becomes 0, and toInt drops any fractional part, so
                        // 5.0 becomes 5.
                        review.ratingScale = bazaarReview.getRatingRange()?.toInt() ?: 0
                        review.moderationStatus = bazaarReview.getModerationStatus()
                        // The submission Date is carried into a Joda DateTime through its epoch
                        // milliseconds.
                        review.submissionDate = DateTime(bazaarReview.getSubmissionDate().getTime())
                        review.reviewText = bazaarReview.getReviewText()
                        review.title = bazaarReview.getTitle()
                        review.userNickname = bazaarReview.getUserNickname()
                        review.photos = bazaarReview.getPhotos()
                        review.totalFeedbackCount = bazaarReview.getTotalFeedbackCount()
                        review.totalNegativeFeedbackCount =
                            bazaarReview.getTotalNegativeFeedbackCount()
                        review.totalPositiveFeedbackCount =
                            bazaarReview.getTotalPositiveFeedbackCount()
                        review.secondaryRatings = bazaarReview.getSecondaryRatings()
                        review.syndicated = bazaarReview.getSyndicated()
                        review.syndicatedSource = bazaarReview.getSyndicatedSource()
                        review.badges = bazaarReview.getBadges()

                        reviewsList.add(review)
                    }
                }

                val displayObject = DisplayReviewObject()
                displayObject.reviews = reviewsList


                var productReviewStats: ReviewStatistics? = null
                // Only the first review's product id is used, so all statistics describe that one
                // product even if later reviews name others.
                val productId: String? = displayObject.reviews?.firstOrNull()?.productId
                if (productId != null) {
                    val products: MutableList<Product> =
                        (reviewsObject.getIncludes() as ConversationsIncludeProduct).getProducts()
                    // The first included product whose id matches wins. No match leaves
                    // productReviewStats null.
                    val product = products.firstOrNull { it.getId() == productId }
                    productReviewStats = product?.getReviewStatistics()
                }
                // Without statistics the counts become 0 and the average becomes 0f, while the
                // secondary ratings below stay null. For example, a response with no reviews gives
                // reviewsCount 0 and fitRating null.
                displayObject.recommendedCount = productReviewStats?.getRecommendedCount() ?: 0
                displayObject.reviewsCount = productReviewStats?.getTotalReviewCount() ?: 0
                displayObject.averageRating = productReviewStats?.getAverageOverallRating() ?: 0f
                // Each secondary rating is read from the averages map under its RatingType key. A
                // missing key or a missing map yields null for that rating only.
                displayObject.valueRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.VALUE.key)?.getAverageOverallRating() else null
                displayObject.qualityRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.QUALITY.key)?.getAverageOverallRating() else null
                displayObject.styleRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.STYLE.key)?.getAverageOverallRating() else null
                displayObject.comfortRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.COMFORT.key)?.getAverageOverallRating() else null
                displayObject.sizeRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.SIZING.key)?.getAverageOverallRating() else null
                displayObject.fitRating =
                    if (productReviewStats != null) productReviewStats.getSecondaryRatingsAverages()
                        ?.get(RatingType.FIT.key)?.getAverageOverallRating() else null


                val ratingDistribution: MutableList<RatingValue> = ArrayList()

                val ratingDistributionMap = productReviewStats?.getRatingDistributionMap()
                if (ratingDistributionMap != null) {
                    // Adds one RatingValue per map entry, in the map's iteration order, with the
                    // entry key as the rating and its value as the count.
                    for ((key, value) in ratingDistributionMap) {
                        val ratingValue = RatingValue()
                        ratingValue.rating = key
                        ratingValue.count = value
                        ratingDistribution.add(ratingValue)
                    }
                }

                // Gets an empty list when there are no statistics or no distribution map.
                displayObject.distibution = ratingDistribution

                callback.onSuccess(displayObject)
            }
        } else {
            callback.onError(-1, "Unknown Error")
        }
    }
}
