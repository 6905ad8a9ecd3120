/*
 * Function object that passes each review it is invoked with straight to the wrapped callback.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

class FullReviewClickAdapter(private val onFullReivewClicked: (ReviewItem) -> Unit) :
    (ReviewItem) -> Unit {

    override fun invoke(review: ReviewItem) {
        onFullReivewClicked(review)
    }
}
