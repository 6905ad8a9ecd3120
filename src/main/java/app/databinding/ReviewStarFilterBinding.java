/*
 * Binds an existing star-filter view. bind() casts the given root to ConstraintLayout, then
 * requires a Flow helper, an included star rating layout, a RecyclerView and a TextView among its
 * children. The include gets its own IncludeStarRatingBinding. The first missing view ends the
 * labelled block, and the exception names it by resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewStarFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the same ConstraintLayout as rootView, since bind() passes the root for both
     * arguments.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final IncludeStarRatingBinding starRatingInclude;
    @NonNull
    public final RecyclerView starRatingsList;

    private ReviewStarFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull Flow filterFlow,
            @NonNull IncludeStarRatingBinding starRatingInclude,
            @NonNull RecyclerView starRatingsList,
            @NonNull TextView showingReviewsText) {
        this.rootView = rootView;
        this.layout = layout;
        this.starRatingInclude = starRatingInclude;
        this.starRatingsList = starRatingsList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewStarFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // even if every child exists.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ResourceIds.flow;
            // Flow is a ConstraintLayout helper but still a View with an ID, so findChildViewById
            // finds it like any other child.
            Flow filterFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (filterFlow == null) {
                break missingId;
            }

            id = ResourceIds.include_star_rating_selected_rounded;
            View starRatingInclude = ViewBindings.findChildViewById(rootView, id);
            if (starRatingInclude == null) {
                break missingId;
            }
            // The include is bound only after its view is found, so IncludeStarRatingBinding.bind never
            // gets null here.
            IncludeStarRatingBinding binding_starRatingInclude = IncludeStarRatingBinding.bind(starRatingInclude);

            id = ResourceIds.rv_star_ratings_selected;
            RecyclerView starRatingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (starRatingsList == null) {
                break missingId;
            }

            id = ResourceIds.tv_showing_reviews;
            TextView showingReviewsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showingReviewsText == null) {
                break missingId;
            }

            return new ReviewStarFilterBinding(layout, layout, filterFlow,
                    binding_starRatingInclude, starRatingsList, showingReviewsText);
        }
        // Example: if rv_star_ratings_selected is missing, the flow and include checks pass, id
        // holds that ID, and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
