/*
 * Function object that passes each clicked ReviewOption to the wrapped callback without changing
 * or checking it.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import app.reviews.model.ReviewOption

class ReviewOptionClickHandler(private val onOptionClicked: (ReviewOption) -> Unit) :
    (ReviewOption) -> Unit {

    override fun invoke(optionClicked: ReviewOption) {
        onOptionClicked(optionClicked)
    }

}
