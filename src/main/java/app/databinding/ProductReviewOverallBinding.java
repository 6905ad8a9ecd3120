/*
 * Binds an inflated overall-review block and exposes its root, star rating view and overall text.
 * bind casts the root to ConstraintLayout first, then looks up the rating view and the text in
 * that order. If either is absent, it throws NullPointerException with the failed ID's resource
 * name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentageBlackStarRatingWithSpacingView;

public final class ProductReviewOverallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView overallText;

    @NonNull
    public final PercentageBlackStarRatingWithSpacingView ratingView;

    /**
     * container receives the same view as root, and only root is stored.
     */
    private ProductReviewOverallBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull PercentageBlackStarRatingWithSpacingView ratingView,
            @NonNull AppCompatTextView overallText) {
        this.root = root;
        this.ratingView = ratingView;
        this.overallText = overallText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProductReviewOverallBinding bind(@NonNull View rootView) {
        int id;
        // This cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when both children exist.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = R.id.overall_black_star_rating;
        PercentageBlackStarRatingWithSpacingView ratingView = ViewBindings.findChildViewById(rootView, id);
        if (ratingView != null) {
            id = R.id.tv_review_overall;
            AppCompatTextView overallText = ViewBindings.findChildViewById(rootView, id);
            if (overallText != null) {
                return new ProductReviewOverallBinding((ConstraintLayout) rootView, container,
                        ratingView, overallText);
            }
        }
        // id is overall_black_star_rating if the rating view is missing, and tv_review_overall
        // otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
