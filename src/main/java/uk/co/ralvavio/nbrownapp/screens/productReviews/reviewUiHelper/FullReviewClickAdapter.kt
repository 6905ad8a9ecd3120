package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Passes the clicked review unchanged to the wrapped callback.
 */
class FullReviewClickAdapter(private val onFullReivewClicked: (Review2) -> Unit) :
    (Review2) -> Unit {

    override fun invoke(review: Review2) {
        onFullReivewClicked(review)
    }
}
