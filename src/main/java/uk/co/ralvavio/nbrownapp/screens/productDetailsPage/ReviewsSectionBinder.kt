/*
 * Finds every review-summary view under a root view once, at construction, then bind fills them
 * from a DisplayReviewObject: the average text and stars, four bar ratings and two seek-bar
 * fractions. A missing rating is drawn as 0 but also hides its label and its interval or layout,
 * and the bar block is hidden only when all six ratings are null. Every lookup uses !!, so a
 * layout lacking any of these ids throws when the binder is built.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.reviews.model.DisplayReviewObject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar
import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView

class ReviewsSectionBinder(val rootView: View) {

    /**
     * Shares rootView with this binder, so the average views are found in the same layout.
     */
    val ratingAverageSection = ReviewAverageSection(rootView)
    val qualityRating: PercentBarRatingView = rootView.findViewById(R.id.percent_rating_view_quality)!!
    val valueRating: PercentBarRatingView = rootView.findViewById(R.id.percent_rating_view_value)!!
    val styleRating: PercentBarRatingView = rootView.findViewById(R.id.percent_rating_view_style)!!
    val comfortRating: PercentBarRatingView = rootView.findViewById(R.id.percent_rating_view_comfort)!!
    /**
     * Sizing and fit use seek bars fed fractions, unlike the four percent bars above.
     */
    val sizingSeekBar: FixedSeekBar = rootView.findViewById(R.id.percent_rating_view_sizing)!!
    val fitSeekBar: FixedSeekBar = rootView.findViewById(R.id.percent_rating_view_fit)!!

    val qualityLabel: TextView = rootView.findViewById(R.id.tv_quality)!!
    val valueLabel: TextView = rootView.findViewById(R.id.tv_value)!!
    val styleLabel: TextView = rootView.findViewById(R.id.tv_style)!!
    val comfortLabel: TextView = rootView.findViewById(R.id.tv_comfort)!!
    val sizingLabel: TextView = rootView.findViewById(R.id.tv_sizing)!!
    val fitLabel: TextView = rootView.findViewById(R.id.tv_fit)!!

    val qualityInterval: View = rootView.findViewById(R.id.percent_rating_interval_quality)!!
    val valueInterval: View = rootView.findViewById(R.id.percent_rating_interval_value)!!
    val styleInterval: View = rootView.findViewById(R.id.percent_rating_interval_style)!!
    val comfortInterval: View = rootView.findViewById(R.id.percent_rating_interval_comfort)!!

    val sizingLayout: ConstraintLayout = rootView.findViewById(R.id.cl_sizing_tv)!!
    val fitLayout: ConstraintLayout = rootView.findViewById(R.id.cl_fit_tv)!!
    val reviewBars: ConstraintLayout = rootView.findViewById(R.id.cl_review_bars)!!

    fun bind(reviewsModel: DisplayReviewObject) {
        rootView.visibility = View.VISIBLE
        // The average text shows only with at least one review; a null count counts as zero.
        ratingAverageSection.averageText.visibility = if ((reviewsModel.reviewsCount ?: 0) > 0) View.VISIBLE else View.GONE
        val averageRating = reviewsModel.averageRating ?: 0f
        // One decimal place in the default locale, e.g. 3.46 becomes "3.5"; a null average shows
        // "0.0" and zero stars.
        ratingAverageSection.averageText.text = "%.1f".format(averageRating)
        ratingAverageSection.starRating.setRating(averageRating)

        val quality = reviewsModel.qualityRating
        // Bars are set even for null ratings, using 0, before the null checks below hide their
        // labels.
        qualityRating.setBarRating(quality ?: 0f)
        val value = reviewsModel.valueRating
        valueRating.setBarRating(value ?: 0f)
        val style = reviewsModel.styleRating
        styleRating.setBarRating(style ?: 0f)
        val comfort = reviewsModel.comfortRating
        comfortRating.setBarRating(comfort ?: 0f)
        val sizing = reviewsModel.sizeRating
        sizingSeekBar.setFraction(sizing ?: 0f)
        val fit = reviewsModel.fitRating
        fitSeekBar.setFraction(fit ?: 0f)

        // Each null rating hides its label and the interval or layout beside it; a non-null rating
        // leaves their visibility as it was.
        if (quality == null) {
            qualityLabel.visibility = View.GONE
            qualityInterval.visibility = View.GONE
        }
        if (value == null) {
            valueLabel.visibility = View.GONE
            valueInterval.visibility = View.GONE
        }
        if (style == null) {
            styleLabel.visibility = View.GONE
            styleInterval.visibility = View.GONE
        }
        if (comfort == null) {
            comfortLabel.visibility = View.GONE
            comfortInterval.visibility = View.GONE
        }
        if (sizing == null) {
            sizingLabel.visibility = View.GONE
            sizingLayout.visibility = View.GONE
        }
        if (fit == null) {
            fitLabel.visibility = View.GONE
            fitLayout.visibility = View.GONE
        }
        // The bar block hides only when all six ratings are null; any one present rating keeps it
        // visible.
        if (quality == null &&
            value == null &&
            style == null &&
            comfort == null &&
            sizing == null &&
            fit == null
        ) {
            reviewBars.visibility = View.GONE
        } else {
            reviewBars.visibility = View.VISIBLE
        }
    }
}
