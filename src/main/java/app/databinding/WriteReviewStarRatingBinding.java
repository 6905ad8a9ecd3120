/*
 * Inflates the star-rating block of the write-review form into a given parent and exposes the
 * root, a clear button, five star buttons and a description text. inflate() first inflates without
 * attaching and then adds the root to the parent by hand. It then looks up eight child ids in a
 * fixed order and throws a NullPointerException naming the first id not found. If every lookup
 * passes, it casts the root and builds the binding, so each field of a returned binding is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class WriteReviewStarRatingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button clearRatingButton;

    /**
     * One ImageButton per star, numbered one to five to match ids img_btn_star_1 through
     * img_btn_star_5.
     */
    @NonNull
    public final ImageButton star1Button;

    @NonNull
    public final ImageButton star2Button;

    @NonNull
    public final ImageButton star3Button;

    @NonNull
    public final ImageButton star4Button;

    @NonNull
    public final ImageButton star5Button;

    @NonNull
    public final TextView ratingDescription;

    /**
     * Receives views already checked non-null by inflate(); the constructor only stores them.
     */
    private WriteReviewStarRatingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearRating,
                                         @NonNull ImageButton star1Button, @NonNull ImageButton star2Button,
                                         @NonNull ImageButton star3Button, @NonNull ImageButton star4Button,
                                         @NonNull ImageButton star5Button, @NonNull LinearLayout llOverallRating,
                                         @NonNull TextView ratingDescription) {
        this.root = rootView;
        this.clearRatingButton = btnClearRating;
        this.star1Button = star1Button;
        this.star2Button = star2Button;
        this.star3Button = star3Button;
        this.star4Button = star4Button;
        this.star5Button = star5Button;
        this.ratingDescription = ratingDescription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the other inflate() variants here, this one leaves the root already added to parent
     * when it returns.
     */
    @NonNull
    public static WriteReviewStarRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false, so the parent only shapes the root's layout params and the view
        // is not yet attached.
        View rootView = inflater.inflate(R.layout.write_review_star_rating, parent, false);
        // The root is added to parent before any child lookup. A lookup that throws afterwards
        // leaves the root inside parent, so calling inflate() again adds a second copy.
        parent.addView(rootView);
        // Lookups run clear button, stars one to five, overall rating layout, then description;
        // the first missing id ends the method.
        int id = R.id.btn_clear_rating;
        Button btnClearRating = ViewBindings.findChildViewById(rootView, id);
        if (btnClearRating == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.img_btn_star_1;
        ImageButton star1Button = ViewBindings.findChildViewById(rootView, id);
        if (star1Button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.img_btn_star_2;
        ImageButton star2Button = ViewBindings.findChildViewById(rootView, id);
        if (star2Button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.img_btn_star_3;
        ImageButton star3Button = ViewBindings.findChildViewById(rootView, id);
        if (star3Button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.img_btn_star_4;
        ImageButton star4Button = ViewBindings.findChildViewById(rootView, id);
        if (star4Button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.img_btn_star_5;
        ImageButton star5Button = ViewBindings.findChildViewById(rootView, id);
        if (star5Button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // ll_overall_star_rating must exist for inflate() to succeed, even though no field keeps
        // it.
        id = R.id.ll_overall_star_rating;
        LinearLayout llOverallRating = ViewBindings.findChildViewById(rootView, id);
        if (llOverallRating == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_star_rating_desc;
        TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
        if (ratingDescription == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after all eight lookups pass; a root that is not a ConstraintLayout
        // throws ClassCastException here while still attached to parent.
        return new WriteReviewStarRatingBinding((ConstraintLayout) rootView, btnClearRating,
                star1Button, star2Button, star3Button, star4Button, star5Button,
                llOverallRating, ratingDescription);
    }

}
