/*
 * Function object that forwards every review it is invoked with, unchanged, to the callback it
 * holds.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

class FullReviewClickListener(private val onFullReviewClicked: (ReviewItem) -> Unit) : (ReviewItem) -> Unit {

    override fun invoke(review: ReviewItem) {
        onFullReviewClicked(review)
    }
}
