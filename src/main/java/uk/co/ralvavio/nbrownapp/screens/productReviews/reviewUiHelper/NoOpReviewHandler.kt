package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Ignores the review; use where a (Review2) -> Unit callback is required.
 */
object NoOpReviewHandler : (Review2) -> Unit {

    override fun invoke(review: Review2) {

    }

}
