/*
 * Looks up the average-rating text and star-rating views under a root view; each lookup uses !!,
 * so a missing id throws at construction.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View
import android.widget.TextView
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing

class ReviewAverageSection(rootView: View) {
    val averageText: TextView = rootView.findViewById(R.id.tv_review_average)!!
    val starRating: PercentBlackStarRatingViewNoStarSpacing = rootView.findViewById(R.id.black_star_rating)!!
}
