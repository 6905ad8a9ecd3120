package uk.co.ralvavio.nbrownapp.screens.productReviews

/**
 * One row of the simple reviews list: the review's rating, author, text, quoted title and age label.
 */
class ReviewListItem {
    var rating: Int? = null
    var nickname: String? = null
    var review: String? = null
    var title: String? = null
    var timeLabel: String? = null
}
