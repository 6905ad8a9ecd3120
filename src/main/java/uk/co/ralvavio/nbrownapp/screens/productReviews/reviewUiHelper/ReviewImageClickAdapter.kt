/*
 * Turns a click on a review image into a call with that review's photo URL list and the same
 * index.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

class ReviewImageClickAdapter(private val onImageClicked: ((photoUrls: List<String>, index: Int) -> Unit)) :
    (ReviewItem, Int) -> Unit {

    override fun invoke(review: ReviewItem, index: Int) {
        onImageClicked(review.photoUrls(), index)
    }
}
