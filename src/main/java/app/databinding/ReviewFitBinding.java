/*
 * Binds an inflated review-fit block. It exposes the root, the same view again as contentLayout, a
 * FixedSeekBar, and the too-big and too-small labels. bind checks the seek bar, then the too-big
 * label, then the too-small label. It throws NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.FixedSeekBar;

public final class ReviewFitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same ConstraintLayout as root, because bind passes the one cast view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FixedSeekBar fitSeekBar;

    @NonNull
    public final TextView tooBigText;

    @NonNull
    public final TextView tooSmallText;

    private ReviewFitBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull FixedSeekBar fitSeekBar,
            @NonNull TextView tooBigText, @NonNull TextView tooSmallText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.fitSeekBar = fitSeekBar;
        this.tooBigText = tooBigText;
        this.tooSmallText = tooSmallText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReviewFitBinding bind(@NonNull View rootView) {
        int id;
        // Casting before the lookups means a root that is not a ConstraintLayout fails with
        // ClassCastException, never with the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        id = R.id.pb_review_fit;
        FixedSeekBar fitSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (fitSeekBar != null) {
            id = R.id.tv_reviews_too_big;
            TextView tooBigText = ViewBindings.findChildViewById(rootView, id);
            if (tooBigText != null) {
                id = R.id.tv_reviews_too_small;
                TextView tooSmallText = ViewBindings.findChildViewById(rootView, id);
                if (tooSmallText != null) {
                    return new ReviewFitBinding((ConstraintLayout) rootView, contentLayout,
                            fitSeekBar, tooBigText, tooSmallText);
                }
            }
        }
        // For example, if pb_review_fit and tv_reviews_too_big are found but tv_reviews_too_small
        // is not, id still holds tv_reviews_too_small and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
