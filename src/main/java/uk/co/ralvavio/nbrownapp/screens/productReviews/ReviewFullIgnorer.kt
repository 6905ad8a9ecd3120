/*
 * Review handler that ignores its argument and simply returns Unit.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.ReviewItem

object ReviewFullIgnorer : (ReviewItem) -> Unit {
    override fun invoke(p1: ReviewItem) = Unit
}
