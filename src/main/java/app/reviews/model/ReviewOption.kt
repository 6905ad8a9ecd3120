package app.reviews.model

/** A row of the review sort sheet: its text and whether it is the chosen order. */
data class ReviewOption(val text: String, var selected: Boolean)
