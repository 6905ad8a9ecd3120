/*
 * Review handler that does nothing; HelpfulCriticalAdapter's default helpful-button callback.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.ReviewItem

object ReviewClickIgnorer : (ReviewItem) -> Unit {
    override fun invoke(p1: ReviewItem) = Unit
}
