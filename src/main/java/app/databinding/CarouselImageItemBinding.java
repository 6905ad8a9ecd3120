/*
 * Inflates the carousel image item layout for a RecyclerView, looks up its four required child
 * views by resource id, and holds them in final fields for use by a view holder. The constructor
 * is private, so inflate() is the only way to build an instance. If any child is missing,
 * inflate() throws a NullPointerException naming the first missing id. getRoot() returns the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CarouselImageItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView image;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView titleBeneathImageText;
    /**
     * The second ConstraintLayout parameter receives the same instance as rootView and is not
     * stored.
     */
    private CarouselImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView imgvImage,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleBeneathImage) {
        this.rootView = rootView;
        this.image = imgvImage;
        this.subtitleText = tvSubtitle;
        this.titleText = tvTitle;
        this.titleBeneathImageText = tvTitleBeneathImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CarouselImageItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false, the parent only supplies layout params and inflate returns the
        // item's own root, leaving the RecyclerView to attach it.
        View rootView = inflater.inflate(LayoutResources.item_carousel_image, parent, false);
        // Each lookup writes its id here first, so when a break leaves the block this still holds
        // the id of the view that was missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.imgv_image;
            AppCompatImageView imgvImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgvImage == null) {
                break missingId;
            }

            id = ResourceIds.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_title_beneath_image;
            AppCompatTextView tvTitleBeneathImage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBeneathImage == null) {
                break missingId;
            }

            return new CarouselImageItemBinding(root, root, imgvImage, tvSubtitle, tvTitle, tvTitleBeneathImage);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
