package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Turns a (review, index) click into the photo callback using photoUrls().
 */
class ReviewImageClickListener(private val onImageClicked: ((photoUrls: List<String>, index: Int) -> Unit)) : (Review2, index: Int) -> Unit  {

    override fun invoke(review: Review2, index: Int) {
        onImageClicked(review.photoUrls(), index)
    }
}
