package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

/**
 * Ignores the review; use where a (ReviewItem) -> Unit callback is required.
 */
object NoOpReviewHandler : (ReviewItem) -> Unit {

    override fun invoke(review: ReviewItem) {

    }

}
