package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.Review2

/**
 * No-op default for the helpful-button callback.
 */
object ReviewClickIgnorer : (Review2) -> Unit {
    override fun invoke(p1: Review2) = Unit
}
