/*
 * Inflates the single influencer image item for a RecyclerView without attaching it, finds its one
 * required image view, and holds that view together with the RelativeLayout root. inflate() is the
 * only factory. A missing image view throws a NullPointerException carrying the view's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class InfluencerSingleImageBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView image;
    private InfluencerSingleImageBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgvInfluencerSingleImage) {
        this.rootView = rootView;
        this.image = imgvInfluencerSingleImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static InfluencerSingleImageBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing the parent with attachToRoot false gives the item the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View rootView = inflater.inflate(LayoutResources.item_influencer_single_image, parent, false);
        int id;
        // A break jumps past the return straight to the error path, with id still set to the
        // failed lookup.
        missingId: {
            id = ResourceIds.imgv_influencer_single_image;
            AppCompatImageView imgvInfluencerSingleImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgvInfluencerSingleImage == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so the layout root must be a
            // RelativeLayout.
            return new InfluencerSingleImageBinding((RelativeLayout) rootView, imgvInfluencerSingleImage);
        }
        // Produces a message such as the resource's package:id/name, so the log shows which view
        // the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
