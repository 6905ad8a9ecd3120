/*
 * Holds one show flag per star rating, all off by default, for the review filter.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.filter

data class RatingFilter(
    var show5s: Boolean = false,
    var show4s: Boolean = false,
    var show3s: Boolean = false,
    var show2s: Boolean = false,
    var show1s: Boolean = false )
