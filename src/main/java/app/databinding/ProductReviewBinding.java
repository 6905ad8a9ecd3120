/*
 * Binds an already inflated product review summary and checks that 26 child views exist. It looks
 * them up in alphabetical order of their id names and throws a NullPointerException naming the
 * first one missing. The four interval views are each wrapped in a LinearLayoutBinding as soon as
 * they are found. Every found view is handed to the constructor, which stores only the root and
 * clFitLayout. bind passes the root it was given a second time as clFitLayout, so both fields end
 * up referring to one layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar;
import uk.co.ralvavio.nbrownapp.ui.PercentBarRatingView;

/**
 * Implements ViewBinding over a fixed hierarchy and holds only two view references, so creating
 * one performs lookups in the given hierarchy and nothing else.
 */
public final class ProductReviewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    /**
     * bind fills this with the same object as rootView, not with a child found by id.
     */
    public final ConstraintLayout clFitLayout;

    /**
     * Takes the root followed by 27 views in the order bind finds them, except that the
     * clFitLayout argument, which bind never looks up, sits fifth, between the cl_review_bars and
     * cl_sizing_tv results.
     */
    private ProductReviewBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing,
                                 @NonNull ConstraintLayout constraintLayoutClFitTv,
                                 @NonNull ConstraintLayout constraintLayoutOverallReview,
                                 @NonNull ConstraintLayout constraintLayoutClReviewBars,
                                 @NonNull ConstraintLayout constraintLayoutClFitLayout,
                                 @NonNull ConstraintLayout constraintLayoutClSizingTv,
                                 @NonNull LinearLayoutBinding percentRatingIntervalComfort,
                                 @NonNull LinearLayoutBinding percentRatingIntervalQuality,
                                 @NonNull LinearLayoutBinding percentRatingIntervalStyle,
                                 @NonNull LinearLayoutBinding percentRatingIntervalValue,
                                 @NonNull PercentBarRatingView percentRatingViewComfort,
                                 @NonNull FixedSeekBar percentRatingViewFit,
                                 @NonNull PercentBarRatingView percentRatingViewQuality,
                                 @NonNull FixedSeekBar percentRatingViewSizing,
                                 @NonNull PercentBarRatingView percentRatingViewStyle,
                                 @NonNull PercentBarRatingView percentRatingViewValue,
                                 @NonNull AppCompatTextView textViewBig,
                                 @NonNull AppCompatTextView textViewBigFit,
                                 @NonNull AppCompatTextView textViewComfort,
                                 @NonNull AppCompatTextView textViewFit,
                                 @NonNull AppCompatTextView textViewQuality,
                                 @NonNull AppCompatTextView textViewReviewAverage,
                                 @NonNull AppCompatTextView textViewSizing,
                                 @NonNull AppCompatTextView textViewSmall,
                                 @NonNull AppCompatTextView textViewSmallFit,
                                 @NonNull AppCompatTextView textViewStyle,
                                 @NonNull AppCompatTextView textViewValue) {
        // Of the 28 arguments only two are kept; the non-null checks on the rest happen in bind,
        // not here.
        this.rootView = rootView;
        // Receives the sixth argument of bind's constructor call, which is rootView itself.
        this.clFitLayout = constraintLayoutClFitLayout;
    }

    /**
     * Requires rootView to be an already inflated ConstraintLayout from this layout; nothing is
     * inflated or attached here.
     */
    @NonNull
    public static ProductReviewBinding bind(@NonNull View rootView) {
        // i2 always holds the id currently being looked up, so when the chain stops it names the
        // missing view for the message at the end.
        int i2 = ResourceIds.black_star_rating;
        // Each lookup must succeed before the next one runs, so a missing view stops the search
        // there and later views are never looked up.
        PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing = (PercentBlackStarRatingViewNoStarSpacing) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
        // A null here skips the whole nested block and drops straight to the throw at the end.
        if (percentBlackStarRatingViewNoStarSpacing != null) {
            // No lookup is made for a fit layout id; the root fills that constructor slot instead.
            i2 = ResourceIds.cl_fit_tv;
            ConstraintLayout constraintLayoutClFitTv = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
            if (constraintLayoutClFitTv != null) {
                i2 = ResourceIds.cl_overall_review;
                ConstraintLayout constraintLayoutOverallReview = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                if (constraintLayoutOverallReview != null) {
                    i2 = ResourceIds.cl_review_bars;
                    ConstraintLayout constraintLayoutClReviewBars = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                    if (constraintLayoutClReviewBars != null) {
                        i2 = ResourceIds.cl_sizing_tv;
                        ConstraintLayout constraintLayoutClSizingTv = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                        if (constraintLayoutClSizingTv != null) {
                            // Interval views are found as plain View, because each is then handed
                            // whole to LinearLayoutBinding.bind instead of being cast.
                            i2 = ResourceIds.percent_rating_interval_comfort;
                            View percentRatingInterval1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                            if (percentRatingInterval1 != null) {
                                // LinearLayoutBinding.bind runs on each interval view right after
                                // it is found and before the next lookup, so whatever it checks or
                                // throws happens ahead of the remaining lookups. If
                                // percent_rating_interval_quality is then missing, the comfort
                                // binding already created is dropped along with the other locals
                                // when the exception is thrown.
                                LinearLayoutBinding percentRatingIntervalComfort = LinearLayoutBinding.bind(percentRatingInterval1);
                                i2 = ResourceIds.percent_rating_interval_quality;
                                View percentRatingInterval2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                if (percentRatingInterval2 != null) {
                                    LinearLayoutBinding percentRatingIntervalQuality = LinearLayoutBinding.bind(percentRatingInterval2);
                                    i2 = ResourceIds.percent_rating_interval_style;
                                    View percentRatingInterval3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                    if (percentRatingInterval3 != null) {
                                        LinearLayoutBinding percentRatingIntervalStyle = LinearLayoutBinding.bind(percentRatingInterval3);
                                        i2 = ResourceIds.percent_rating_interval_value;
                                        View percentRatingInterval4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                        if (percentRatingInterval4 != null) {
                                            LinearLayoutBinding percentRatingIntervalValue = LinearLayoutBinding.bind(percentRatingInterval4);
                                            // Six rating views follow: four are
                                            // PercentBarRatingView, while the fit and sizing ones
                                            // are FixedSeekBar.
                                            i2 = ResourceIds.percent_rating_view_comfort;
                                            PercentBarRatingView percentRatingViewComfort = (PercentBarRatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                            if (percentRatingViewComfort != null) {
                                                i2 = ResourceIds.percent_rating_view_fit;
                                                // A view found under this id but of another class
                                                // makes the cast throw ClassCastException rather
                                                // than reaching the missing-view message.
                                                FixedSeekBar percentRatingViewFit = (FixedSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                if (percentRatingViewFit != null) {
                                                    i2 = ResourceIds.percent_rating_view_quality;
                                                    // Quality is looked up between fit and sizing, so a
                                                    // missing quality bar is reported only when the fit
                                                    // seek bar exists.
                                                    PercentBarRatingView percentRatingViewQuality = (PercentBarRatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                    if (percentRatingViewQuality != null) {
                                                        i2 = ResourceIds.percent_rating_view_sizing;
                                                        FixedSeekBar percentRatingViewSizing = (FixedSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                        if (percentRatingViewSizing != null) {
                                                            i2 = ResourceIds.percent_rating_view_style;
                                                            PercentBarRatingView percentRatingViewStyle = (PercentBarRatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                            if (percentRatingViewStyle != null) {
                                                                i2 = ResourceIds.percent_rating_view_value;
                                                                // The sixth and last rating view; once it is found,
                                                                // every required non-text view has passed.
                                                                PercentBarRatingView percentRatingViewValue = (PercentBarRatingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                if (percentRatingViewValue != null) {
                                                                    // Eleven text views are looked up last, again in
                                                                    // alphabetical order of id names, so tv_big comes
                                                                    // before tv_big_fit and tv_small before
                                                                    // tv_small_fit.
                                                                    i2 = ResourceIds.tv_big;
                                                                    AppCompatTextView textViewBig = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                    if (textViewBig != null) {
                                                                        i2 = ResourceIds.tv_big_fit;
                                                                        AppCompatTextView textViewBigFit = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                        if (textViewBigFit != null) {
                                                                            i2 = ResourceIds.tv_comfort;
                                                                            AppCompatTextView textViewComfort = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                            if (textViewComfort != null) {
                                                                                i2 = ResourceIds.tv_fit;
                                                                                AppCompatTextView textViewFit = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                if (textViewFit != null) {
                                                                                    i2 = ResourceIds.tv_quality;
                                                                                    // For example, if tv_quality is absent, the 19
                                                                                    // earlier lookups succeed and all four interval
                                                                                    // bindings already exist. This call returns null, i2
                                                                                    // stays tv_quality, nothing further is looked up,
                                                                                    // and the exception message ends with that id's full
                                                                                    // resource name.
                                                                                    AppCompatTextView textViewQuality = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                    if (textViewQuality != null) {
                                                                                        i2 = ResourceIds.tv_review_average;
                                                                                        AppCompatTextView textViewReviewAverage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                        if (textViewReviewAverage != null) {
                                                                                            i2 = ResourceIds.tv_sizing;
                                                                                            AppCompatTextView textViewSizing = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                            if (textViewSizing != null) {
                                                                                                // Because the order is by name, tv_small and
                                                                                                // tv_small_fit are checked after tv_sizing and not
                                                                                                // next to tv_big and tv_big_fit.
                                                                                                i2 = ResourceIds.tv_small;
                                                                                                AppCompatTextView textViewSmall = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                                if (textViewSmall != null) {
                                                                                                    i2 = ResourceIds.tv_small_fit;
                                                                                                    AppCompatTextView textViewSmallFit = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                                    if (textViewSmallFit != null) {
                                                                                                        i2 = ResourceIds.tv_style;
                                                                                                        AppCompatTextView textViewStyle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                                        if (textViewStyle != null) {
                                                                                                            // The last of the 26 lookups; the binding is built
                                                                                                            // only when it succeeds.
                                                                                                            i2 = ResourceIds.tv_value;
                                                                                                            AppCompatTextView textViewValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
                                                                                                            if (textViewValue != null) {
                                                                                                                // rootView is cast twice, once as the root and once
                                                                                                                // as the fifth view argument; a root that is not a
                                                                                                                // ConstraintLayout throws ClassCastException only
                                                                                                                // here, after every lookup has passed.
                                                                                                                return new ProductReviewBinding((ConstraintLayout) rootView,
                                                                                                                        percentBlackStarRatingViewNoStarSpacing,
                                                                                                                        constraintLayoutClFitTv,
                                                                                                                        constraintLayoutOverallReview,
                                                                                                                        constraintLayoutClReviewBars,
                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                        constraintLayoutClSizingTv,
                                                                                                                        percentRatingIntervalComfort,
                                                                                                                        percentRatingIntervalQuality,
                                                                                                                        percentRatingIntervalStyle,
                                                                                                                        percentRatingIntervalValue,
                                                                                                                        percentRatingViewComfort,
                                                                                                                        percentRatingViewFit,
                                                                                                                        percentRatingViewQuality,
                                                                                                                        percentRatingViewSizing,
                                                                                                                        percentRatingViewStyle,
                                                                                                                        percentRatingViewValue,
                                                                                                                        textViewBig,
                                                                                                                        textViewBigFit,
                                                                                                                        textViewComfort,
                                                                                                                        textViewFit,
                                                                                                                        textViewQuality,
                                                                                                                        textViewReviewAverage,
                                                                                                                        textViewSizing,
                                                                                                                        textViewSmall,
                                                                                                                        textViewSmallFit,
                                                                                                                        textViewStyle,
                                                                                                                        textViewValue);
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
            }
        }
        // Reached from any failed check. getResourceName throws Resources.NotFoundException if i2
        // is not a known resource id, in place of the NullPointerException below.
        String resourceName = rootView.getResources().getResourceName(i2);
        // The message is the fixed prefix followed by the name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object that clFitLayout holds.
        return rootView;
    }
}
