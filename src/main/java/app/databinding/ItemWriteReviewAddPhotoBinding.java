/*
 * Binds the add-photo row. inflate() inflates it against its RecyclerView parent without attaching
 * it and finds the one required card. If the card is absent, it throws a NullPointerException
 * naming cv_add_photo's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteReviewAddPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView addPhotoCard;

    private ItemWriteReviewAddPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView addPhotoCard) {
        this.rootView = rootView;
        this.addPhotoCard = addPhotoCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWriteReviewAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        View root = inflater.inflate(LayoutResources.item_write_review_add_photo, parent, false);
        int i = ResourceIds.cv_add_photo;
        // The card is cast to MaterialCardView, so a different view type under this ID throws
        // ClassCastException instead of the missing-view error.
        MaterialCardView addPhotoCard = (MaterialCardView) ViewBindings.findChildViewById(root, i);
        if (addPhotoCard == null) {
            String resourceName = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to ConstraintLayout, so the layout's root must be one.
        return new ItemWriteReviewAddPhotoBinding((ConstraintLayout) root, addPhotoCard);
    }

}
