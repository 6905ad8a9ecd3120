/*
 * Wraps an already-inflated carousel view in a view binding. bind(...) checks that the image list
 * and two text views exist, then exposes the two text views and uses the carousel itself as the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView;

public final class InfluencerCarouselBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View rootView;

    /**
     * rootView is the carousel view that was passed to bind(), not a freshly inflated view.
     */
    private InfluencerCarouselBinding(@NonNull View view, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.subtitle = appCompatTextView;
        this.title = appCompatTextView2;
    }

    /**
     * Looks up recycler_images, tv_subtitle and tv_title in that order, and id always holds the
     * last id tried, so the first null names that view in the exception. Example: if the list is
     * present but tv_subtitle is absent, the message names tv_subtitle's resource, and tv_title is
     * never looked up.
     */
    @NonNull
    public static InfluencerCarouselBinding bind(@NonNull HsInfluencerImageCarouselView hsInfluencerImageCarouselView) {
        int id = ResourceIds.recycler_images;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(hsInfluencerImageCarouselView, id);
        if (recyclerView != null) {
            id = ResourceIds.tv_subtitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(hsInfluencerImageCarouselView, id);
            if (appCompatTextView != null) {
                id = ResourceIds.tv_title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(hsInfluencerImageCarouselView, id);
                if (appCompatTextView2 != null) {
                    return new InfluencerCarouselBinding(hsInfluencerImageCarouselView, recyclerView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(hsInfluencerImageCarouselView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
