/*
 * Inflates an image list item and exposes its root and image view. inflate leaves attaching to the
 * RecyclerView and throws when the image view id is not found in the inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class PdpReviewImageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView reviewImage;

    private PdpReviewImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reviewImage) {
        this.rootView = rootView;
        this.reviewImage = reviewImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpReviewImageItemBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false the parent only gives layout params. The returned root is the
        // item layout itself, not the parent.
        View root = inflater.inflate(R.layout.item_pdp_review_image, parent, false);
        int id = R.id.iv_review_image;
        ImageView reviewImage = (ImageView) ViewBindings.findChildViewById(root, id);

        if (reviewImage != null) {
            // The cast requires the item's top element to be a ConstraintLayout.
            return new PdpReviewImageItemBinding((ConstraintLayout) root, reviewImage);
        }
        // Resolving the full resource name of iv_review_image makes the NullPointerException
        // message say which view is missing.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
