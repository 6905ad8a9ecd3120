/*
 * Inflates a look item for a RecyclerView and binds its carousel, main picture and three text
 * views. inflate checks seven children in a fixed order: be_inspired_carousel, constraintLayout,
 * lookMainPicture, lookPosition, lookSubtitle, lookTitle, space. The first one not found ends the
 * chain with an exception naming it. The inner constraint layout and the space must exist but are
 * not kept as fields, so only the root and five content views are reachable afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexLookPictureView;
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexProductCarouselView;

public final class ZenriMexLookItemBinding implements ViewBinding {

    /**
     * The item's top element, cast to LinearLayoutCompat in inflate.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ZenriMexProductCarouselView carousel;

    @NonNull
    public final ZenriMexLookPictureView lookPicture;

    @NonNull
    public final AppCompatTextView lookPosition;

    @NonNull
    public final AppCompatTextView lookSubtitle;

    @NonNull
    public final AppCompatTextView lookTitle;

    private ZenriMexLookItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ZenriMexProductCarouselView carousel,
            @NonNull ConstraintLayout itemZenriMexLook, @NonNull ZenriMexLookPictureView lookPicture, @NonNull AppCompatTextView lookPosition,
            @NonNull AppCompatTextView lookSubtitle, @NonNull AppCompatTextView lookTitle, @NonNull Space space) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.lookPicture = lookPicture;
        this.lookPosition = lookPosition;
        this.lookSubtitle = lookSubtitle;
        this.lookTitle = lookTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenriMexLookItemBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false, so the parent only gives layout params and the RecyclerView adds
        // the item itself.
        View root = inflater.inflate(R.layout.item_be_inspired_look, parent, false);
        // id is updated before each lookup, so at the throw it holds the first id not found. For
        // example, if lookSubtitle is missing, the chain stops there and lookTitle and space are
        // never searched.
        int id;
        id = R.id.be_inspired_carousel;
        ZenriMexProductCarouselView carousel = (ZenriMexProductCarouselView) ViewBindings.findChildViewById(root, id);
        if (carousel != null) {
            id = R.id.constraintLayout;
            ConstraintLayout itemZenriMexLook = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (itemZenriMexLook != null) {
                id = R.id.lookMainPicture;
                ZenriMexLookPictureView lookPicture = (ZenriMexLookPictureView) ViewBindings.findChildViewById(root, id);
                if (lookPicture != null) {
                    id = R.id.lookPosition;
                    AppCompatTextView lookPosition = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (lookPosition != null) {
                        id = R.id.lookSubtitle;
                        AppCompatTextView lookSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (lookSubtitle != null) {
                            id = R.id.lookTitle;
                            AppCompatTextView lookTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (lookTitle != null) {
                                id = R.id.space;
                                // Even the space is required: without it the method throws instead
                                // of returning a binding.
                                Space space = (Space) ViewBindings.findChildViewById(root, id);
                                if (space != null) {
                                    // The root must be a LinearLayoutCompat, or the cast throws
                                    // ClassCastException.
                                    return new ZenriMexLookItemBinding((LinearLayoutCompat) root, carousel, itemZenriMexLook, lookPicture,
                                            lookPosition, lookSubtitle, lookTitle, space);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
