package uk.co.ralvavio.nbrownapp.screens.productReviews

import app.reviews.model.Review2

/**
 * Default for onFullReviewClicked in ReviewListAdapter, so taps on the full review do nothing
 * unless a handler is given.
 */
val NoOpReviewAction: (Review2) -> Unit = {}
