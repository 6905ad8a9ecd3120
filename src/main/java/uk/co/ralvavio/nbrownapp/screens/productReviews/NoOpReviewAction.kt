/*
 * A review callback that does nothing; ReviewListAdapter uses it as its default full-review
 * handler.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.ReviewItem

val NoOpReviewAction: (ReviewItem) -> Unit = {}
