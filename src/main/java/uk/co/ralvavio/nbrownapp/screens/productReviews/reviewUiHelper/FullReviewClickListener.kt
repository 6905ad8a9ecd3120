package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Passes the clicked review unchanged to onFullReviewClicked.
 */
class FullReviewClickListener(private val onFullReviewClicked: (Review2) -> Unit) : (Review2) -> Unit {

    override fun invoke(review: Review2) {
        onFullReviewClicked(review)
    }
}
