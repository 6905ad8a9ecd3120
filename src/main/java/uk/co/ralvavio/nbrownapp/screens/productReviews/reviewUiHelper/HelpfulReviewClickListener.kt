/*
 * Review callback that ignores the clicked review itself and tests the ReviewUiHelper, entering
 * its branch only when isVoted and isCurrentUserReview are both false.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewItem

class HelpfulReviewClickListener(private val reviewUiHelper : ReviewUiHelper) : (ReviewItem) -> Unit {

    override fun invoke(helpfulReviewClicked: ReviewItem) {
        if (!reviewUiHelper.isVoted && !reviewUiHelper.isCurrentUserReview){
        }
    }

}
