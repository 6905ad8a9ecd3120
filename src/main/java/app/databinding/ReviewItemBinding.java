/*
 * Inflates a review list item and resolves every child view it needs in one pass, building nested
 * bindings for three included sub-layouts. inflate(...) checks twelve ids in a fixed order, each
 * nested inside the previous check. It either returns a binding with every field set or throws
 * naming the first missing view. The layout root must be a ConstraintLayout. Callers then reach
 * the item's parts through the public fields and the nested bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ReviewItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton btnHelpful;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView fitHeading;
    @NonNull
    public final LinearLayoutCompat layoutRatingBottomView;
    @NonNull
    public final RelativeLayout layoutReadFullReview;
    /**
     * This field and the next two are nested bindings built in inflate(...) by calling bind(...)
     * on the included views layout_read_reviews_bars, layout_read_reviews_fit and
     * layout_review_details.
     */
    @NonNull
    public final ReviewQualityValueBinding layoutReadReviewsBars;
    @NonNull
    public final ReviewFitBinding layoutReadReviewsFit;
    @NonNull
    public final ReviewItemBinding2 layoutReviewDetails;
    @NonNull
    public final AppCompatTextView originallyPosted;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * space and divider are both plain Views, filled from the ids space and v_divider.
     */
    @NonNull
    public final View space;
    @NonNull
    public final LinearLayout sizeQualityValue;

    /**
     * Arguments are positional and several share a type. The two plain View parameters become
     * space and divider in that order, and textView and appCompatTextView become fitHeading and
     * originallyPosted. inflate(...) must therefore pass them in exactly this order.
     */
    private ReviewItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RelativeLayout relativeLayout, @NonNull ReviewQualityValueBinding reviewQualityValueBinding, @NonNull ReviewFitBinding reviewFitBinding, @NonNull ReviewItemBinding2 reviewItemBinding2, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.btnHelpful = appCompatButton;
        this.layoutRatingBottomView = linearLayoutCompat;
        this.layoutReadFullReview = relativeLayout;
        this.layoutReadReviewsBars = reviewQualityValueBinding;
        this.layoutReadReviewsFit = reviewFitBinding;
        this.layoutReviewDetails = reviewItemBinding2;
        this.sizeQualityValue = linearLayout;
        this.space = view;
        this.fitHeading = textView;
        this.originallyPosted = appCompatTextView;
        this.divider = view2;
    }

    /**
     * Inflates with the RecyclerView as the parent for layout parameters but without attaching,
     * since the RecyclerView adds item views itself.
     */
    @NonNull
    public static ReviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable RecyclerView recyclerView) {
        View view = layoutInflater.inflate(LayoutResources.item_review, recyclerView, false);
        // id is updated before every lookup, so the single throw after the nested checks names
        // whichever view was missing first. Example: if layout_read_full_review is absent, the
        // first three lookups pass, the fourth returns null, and the message names
        // layout_read_full_review.
        int id = ResourceIds.btn_helpful;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = ResourceIds.chevronIV;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = ResourceIds.layout_rating_bottom_view;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat != null) {
                    id = ResourceIds.layout_read_full_review;
                    RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = ResourceIds.layout_read_reviews_bars;
                        View barsView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (barsView != null) {
                            // Each nested bind is called as soon as its included view is found.
                            // Any exception it throws therefore surfaces before the later ids are
                            // checked.
                            ReviewQualityValueBinding barsBinding = ReviewQualityValueBinding.bind(barsView);
                            id = ResourceIds.layout_read_reviews_fit;
                            View fitView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (fitView != null) {
                                ReviewFitBinding fitBinding = ReviewFitBinding.bind(fitView);
                                id = ResourceIds.layout_review_details;
                                View detailsView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (detailsView != null) {
                                    ReviewItemBinding2 detailsBinding = ReviewItemBinding2.bind(detailsView);
                                    id = ResourceIds.ll_review_size_quality_value;
                                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = ResourceIds.space;
                                        View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (spaceView != null) {
                                            id = ResourceIds.tv_review_fit_heading;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ResourceIds.tv_review_originally_posted;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView != null) {
                                                    id = ResourceIds.v_divider;
                                                    View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (dividerView != null) {
                                                        // Reached only when all twelve lookups have
                                                        // succeeded. The cast requires the inflated root to
                                                        // be a ConstraintLayout.
                                                        return new ReviewItemBinding((ConstraintLayout) view, appCompatButton, appCompatImageView, linearLayoutCompat, relativeLayout, barsBinding, fitBinding, detailsBinding, linearLayout, spaceView, textView, appCompatTextView, dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. This line
        // runs only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
