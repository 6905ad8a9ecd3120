/*
 * Binds an already-inflated review ratings layout. bind finds two included sub-layouts and a
 * recommendation text view under the given root, wraps each include in its own binding, and
 * returns one object that exposes them. The lookups run in a fixed order and stop at the first
 * missing id, whose resource name goes into the thrown exception.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Review ratings bars with overall score
 */
public final class LayoutReviewRatingsWithBarsBinding
implements ViewBinding {
    public final LinearLayoutCompat rootView;
    
    public final TextView recommendText;
    
    public final ProductReviewOverallBinding productReviewOverall;
    
    public final ReviewsStarsPercentageBinding ratingsBars;
    
    private LayoutReviewRatingsWithBarsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProductReviewOverallBinding productReviewOverall, @NonNull ReviewsStarsPercentageBinding ratingsBars, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView recommendText) {
        this.rootView = rootView;
        this.productReviewOverall = productReviewOverall;
        this.ratingsBars = ratingsBars;
        this.recommendText = recommendText;
    }
    
    public static LayoutReviewRatingsWithBarsBinding bind(View view) {
        int id = ResourceIds.layout_overall_review;
        View view2 = ViewBindings.findChildViewById(view, id);
        if(view2 != null) {
            // The overall-score include is wrapped by its own static bind before the bars include
            // is looked up.
            ProductReviewOverallBinding override = ProductReviewOverallBinding.bind(view2);
            id = ResourceIds.layout_reviews_stars_percentage;
            View view3 = ViewBindings.findChildViewById(view, id);
            if(view3 != null) {
                // Unlike the overall-score include, the bars include is bound through
                // DataBindingUtil and then cast, so its layout is expected to be a data-binding
                // layout.
                ReviewsStarsPercentageBinding ratingsBars = (ReviewsStarsPercentageBinding)androidx.databinding.DataBindingUtil.bind(view3);
                // The root itself must be a LinearLayoutCompat. It is cast here and passed twice,
                // once as the root and once as the layout argument.
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)view;
                id = ResourceIds.tv_review_recommend;
                TextView view4 = (TextView)ViewBindings.findChildViewById(view, id);
                if(view4 != null) {
                    return new LayoutReviewRatingsWithBarsBinding(linearLayoutCompat, override, ratingsBars, linearLayoutCompat, view4);
                }
            }
        }
        // id holds whichever of the three lookups failed, because each assignment comes just
        // before its lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
