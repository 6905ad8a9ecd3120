package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Accepts any review and does nothing, for a required callback with no action.
 */
object NoOpReviewConsumer : (Review2) -> Unit {

    override fun invoke(review: Review2) {

    }

}
