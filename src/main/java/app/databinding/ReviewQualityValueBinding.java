/*
 * Binds to an existing review layout showing quality and value star ratings and exposes the root,
 * the two rating containers and the two rating views. bind() casts the root first and then looks
 * up six child ids inside a labelled block. The first missing id breaks to a shared throw whose
 * message names that id. When all six resolve, the root is passed twice to the private constructor
 * and the binding is returned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentageBlackStarRatingWithSpacingView;

public final class ReviewQualityValueBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout qualityContainer;

    @NonNull
    public final LinearLayout valueContainer;

    @NonNull
    public final PercentageBlackStarRatingWithSpacingView qualityRating;

    @NonNull
    public final PercentageBlackStarRatingWithSpacingView valueRating;

    private ReviewQualityValueBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ll,
                                      @NonNull LinearLayout qualityLabelAndRatingContainer,
                                      @NonNull LinearLayout valueLabelAndRatingContainer,
                                      @NonNull PercentageBlackStarRatingWithSpacingView qualityRating,
                                      @NonNull AppCompatTextView tvQuality,
                                      @NonNull AppCompatTextView tvValue,
                                      @NonNull PercentageBlackStarRatingWithSpacingView valueRating) {
        this.root = rootView;
        this.qualityContainer = qualityLabelAndRatingContainer;
        this.valueContainer = valueLabelAndRatingContainer;
        this.qualityRating = qualityRating;
        this.valueRating = valueRating;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * No inflation happens; rootView must already contain all six children below it.
     */
    @NonNull
    public static ReviewQualityValueBinding bind(@NonNull View rootView) {

        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // before any child is checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        // id is written before each lookup, so after a break it still holds the failing id. If
        // only tv_value is missing, id equals R.id.tv_value and the message names that view.
        missingId:
        {
            // Lookups search descendants of rootView only, in the order quality container, value
            // container, quality rating, quality text, value text, value rating.
            id = R.id.ll_quality;
            LinearLayout qualityContainer = ViewBindings.findChildViewById(rootView, id);
            if (qualityContainer == null) {
                break missingId;
            }

            id = R.id.ll_value;
            LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
            if (valueContainer == null) {
                break missingId;
            }

            id = R.id.quality_black_star_rating;
            PercentageBlackStarRatingWithSpacingView qualityRating = ViewBindings.findChildViewById(rootView, id);
            if (qualityRating == null) {
                break missingId;
            }

            // tv_quality and tv_value must both be present for bind() to return; a layout lacking
            // either throws.
            id = R.id.tv_quality;
            AppCompatTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.value_black_star_rating;
            PercentageBlackStarRatingWithSpacingView valueRating = ViewBindings.findChildViewById(rootView, id);
            if (valueRating == null) {
                break missingId;
            }

            // rootLayout fills both the rootView and ll parameters.
            return new ReviewQualityValueBinding(rootLayout, rootLayout, qualityContainer,
                    valueContainer, qualityRating, tvQuality, tvValue, valueRating);
        }
        // Reached only by a break, so id here is always one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
