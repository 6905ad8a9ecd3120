/*
 * Mutable review row data. All fields are nullable, and rating defaults to -1 rather than null.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

data class ReviewDisplayItem(
    var title: String? = null,

    var timeLabel: String? = null,

    var rating: Int? = -1,

    var nickname: String? = null,

    var review: String? = null,
) {
    companion object {}
}
