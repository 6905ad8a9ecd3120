/*
 * Singleton review callback that ignores every review passed to it.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

object NoOpReviewConsumer : (ReviewItem) -> Unit {

    override fun invoke(review: ReviewItem) {

    }

}
