/*
 * View binding for a review filter chip. inflate creates the chip layout, adds it straight to the
 * given parent, and then looks up the percentage text, star text and star image in that order. If
 * all three are found, it wraps them with the LinearLayout root. Otherwise it throws, naming the
 * first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ReviewFilterChipBinding implements ViewBinding {

    public final AppCompatTextView percentageText;

    public final AppCompatTextView starText;

    public final AppCompatImageView starImage;

    public final LinearLayout root;

    private ReviewFilterChipBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView percentageText, @NonNull AppCompatTextView starText, @NonNull AppCompatImageView starImage) {
        this.root = root;
        this.percentageText = percentageText;
        this.starText = starText;
        this.starImage = starImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ReviewFilterChipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // id is updated before each lookup so the exception below can report which view was
        // absent.
        int id;
        View rootView = inflater.inflate(LayoutResources.view_review_filter_chip, parent, false);
        // The chip is added to the parent before any lookup. If a child is missing, the exception
        // is thrown with the chip already inside the parent.
        parent.addView(rootView);
        id = ResourceIds.percentage;
        AppCompatTextView percentageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (percentageText != null) {
            id = ResourceIds.star;
            AppCompatTextView starText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (starText != null) {
                id = ResourceIds.star_image;
                AppCompatImageView starImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (starImage != null) {
                    return new ReviewFilterChipBinding((LinearLayout) rootView, percentageText, starText, starImage);
                }
            }
        }
        // For example, if star_image is missing, id equals star_image and its resource name
        // appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
