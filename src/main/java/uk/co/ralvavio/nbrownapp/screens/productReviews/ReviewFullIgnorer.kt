package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.Review2

/**
 * No-op callback that discards the review.
 */
object ReviewFullIgnorer : (Review2) -> Unit {
    override fun invoke(p1: Review2) = Unit
}
