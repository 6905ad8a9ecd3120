/*
 * Inflates the banner item layout for a RecyclerView and holds its root, gradient overlay, image
 * and title views as final fields. The static inflate() does all the work: it builds the tree
 * against the given parent, finds the three children by id in a fixed order, and fails fast with a
 * NullPointerException naming the first missing id. The private constructor only stores views that
 * inflate() has already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View bannerGradient;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final TextView bannerTitle;

    private BannerBinding(@NonNull RelativeLayout rootView, @NonNull View bannerGradient,
                          @NonNull AppCompatImageView bannerImage, @NonNull TextView tvBannerTitle) {
        this.root = rootView;
        this.bannerGradient = bannerGradient;
        this.bannerImage = bannerImage;
        this.bannerTitle = tvBannerTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passing the RecyclerView as parent with attachToRoot false lets the root's layout params be
     * generated for that parent without adding the view to it; adding item views is left to the
     * RecyclerView.
     */
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {

        View rootView = inflater.inflate(R.layout.view_banner, parent, false);
        // Lookups run gradient, then image, then title; the first absent one throws, so later ids
        // are never tried.
        int id = R.id.banner_gradient;
        View bannerGradient = ViewBindings.findChildViewById(rootView, id);
        if (bannerGradient == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.banner_image;
        AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.banner_title;
        TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBannerTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast relies on the layout's top element being a RelativeLayout; otherwise this
        // throws ClassCastException after all three lookups have passed.
        return new BannerBinding((RelativeLayout) rootView, bannerGradient, bannerImage, tvBannerTitle);
    }
}
