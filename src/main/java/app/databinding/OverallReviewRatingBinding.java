package app.databinding;

import android.view.View;
import android.widget.TextView;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;

/**
 * Abstract data binding base for the overall rating row (item_overall_review_rating): the average
 * as text and as stars.
 */
public abstract class OverallReviewRatingBinding extends androidx.databinding.ViewDataBinding {

    public final TextView ratingValue;

    public final PercentBlackStarRatingViewNoStarSpacing ratingStars;

    public OverallReviewRatingBinding(Object bindingComponent, View root, int localFieldCount, TextView ratingValue,
                                      PercentBlackStarRatingViewNoStarSpacing ratingStars) {
        super(bindingComponent, root, localFieldCount);
        this.ratingValue = ratingValue;
        this.ratingStars = ratingStars;
    }
}
