/*
 * Inflates one influencer carousel image row for a RecyclerView and holds its root, the image and
 * the content, subtitle and title text views. inflate looks up the four child views in a fixed
 * order inside a labelled block. The first lookup that returns null breaks out, and the id left in
 * id becomes a resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class InfluencerCarouselImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgvInfluencerCarouselImage;

    @NonNull
    public final AppCompatTextView tvInfluencerCarouselContent;

    @NonNull
    public final AppCompatTextView tvInfluencerCarouselSubtitle;

    @NonNull
    public final AppCompatTextView tvInfluencerCarouselTitle;

    private InfluencerCarouselImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHsInfluencerCarouselMain,
            @NonNull AppCompatImageView imgvInfluencerCarouselImage,
            @NonNull AppCompatTextView tvInfluencerCarouselContent,
            @NonNull AppCompatTextView tvInfluencerCarouselSubtitle,
            @NonNull AppCompatTextView tvInfluencerCarouselTitle) {
        this.rootView = rootView;
        this.imgvInfluencerCarouselImage = imgvInfluencerCarouselImage;
        this.tvInfluencerCarouselContent = tvInfluencerCarouselContent;
        this.tvInfluencerCarouselSubtitle = tvInfluencerCarouselSubtitle;
        this.tvInfluencerCarouselTitle = tvInfluencerCarouselTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfluencerCarouselImageBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // The row is inflated against parent with attachToRoot false, so it takes the
        // RecyclerView's layout params without being added to it here.
        View rootView = inflater.inflate(LayoutResources.item_hs_influencer_carousel_image, parent, false);
        int id;
        missingId: {
            // The root is cast to ConstraintLayout, not looked up, so a layout whose root is
            // another type fails here with ClassCastException before any child is checked.
            ConstraintLayout clHsInfluencerCarouselMain = (ConstraintLayout) rootView;

            // findChildViewById searches below the root, so each of these ids must be on a view
            // inside the root and not on the root itself.
            id = ResourceIds.imgv_hs_influencer_carousel_image;
            AppCompatImageView imgvInfluencerCarouselImage = ViewBindings.findChildViewById(rootView, id);
            if (imgvInfluencerCarouselImage == null) {
                break missingId;
            }

            id = ResourceIds.tv_hs_influencer_carousel_content;
            AppCompatTextView tvInfluencerCarouselContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInfluencerCarouselContent == null) {
                break missingId;
            }

            id = ResourceIds.tv_hs_influencer_carousel_subtitle;
            AppCompatTextView tvInfluencerCarouselSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfluencerCarouselSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_hs_influencer_carousel_title;
            AppCompatTextView tvInfluencerCarouselTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfluencerCarouselTitle == null) {
                break missingId;
            }

            return new InfluencerCarouselImageBinding(clHsInfluencerCarouselMain, clHsInfluencerCarouselMain,
                    imgvInfluencerCarouselImage, tvInfluencerCarouselContent, tvInfluencerCarouselSubtitle,
                    tvInfluencerCarouselTitle);
        }
        // Example: if tv_hs_influencer_carousel_subtitle is absent, the content check has passed
        // and id was last set to the subtitle id, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
