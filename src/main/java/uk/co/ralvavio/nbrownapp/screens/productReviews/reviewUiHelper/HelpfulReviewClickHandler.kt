package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.Review2

/**
 * Reads the voting state from ReviewUiHelper at click time, not at construction.
 */
class HelpfulReviewClickHandler(private val reviewUiHelper: ReviewUiHelper) :
    (Review2) -> Unit {

    override fun invoke(helpfulReviewClicked: Review2) {
        if (!reviewUiHelper.isVoted && !reviewUiHelper.isCurrentUserReview) {

        }
    }

}
