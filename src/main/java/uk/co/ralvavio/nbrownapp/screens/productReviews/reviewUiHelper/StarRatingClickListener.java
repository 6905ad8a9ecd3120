package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper;

import android.view.View;

/**
 * Click listener that forwards a star click to the rating view.
 */
public final class StarRatingClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It decides which rating every click applies.
     */
    public final int position;
    public final WriteReviewStarRatingView ratingView;

    /**
     *
     * Constructs a click listener for the star at the given position of the rating view.
     *
     * @param position The position of this star.
     */
    public StarRatingClickListener(WriteReviewStarRatingView ratingView, int position) {
        this.position = position;
        this.ratingView = ratingView;
    }

    @Override
    public final void onClick(View v) {
        // Position is zero-based, so 0 selects one star and 4 selects five.
        switch (position) {
            case 0: {
                WriteReviewStarRatingView.selectOneStar(ratingView);
                return;
            }
            case 1: {
                WriteReviewStarRatingView.selectTwoStars(ratingView);
                return;
            }
            case 2: {
                WriteReviewStarRatingView.selectThreeStars(ratingView);
                return;
            }
            case 3: {
                WriteReviewStarRatingView.selectFourStars(ratingView);
                return;
            }
            case 4: {
                WriteReviewStarRatingView.selectFiveStars(ratingView);
                return;
            }
            // Any other position, including negatives, clears the rating.
            default: {
                WriteReviewStarRatingView.clearRating(ratingView);
                return;
            }
        }
    }
}
