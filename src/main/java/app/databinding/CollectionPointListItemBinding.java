/*
 * View binding for a collection-point list row. inflate creates the row layout against a
 * RecyclerView parent, then looks up six child views by ID in a fixed order. If every lookup
 * succeeds, it wraps them in a binding whose fields give typed access to the buttons, image and
 * texts. If any lookup fails, it throws with the resource name of the first view that was not
 * found. getRoot returns the inflated ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CollectionPointListItemBinding implements ViewBinding {
    public final AppCompatButton mapAndOpeningButton;
    public final ConstraintLayout ccLayout;
    public final AppCompatImageView shopImage;
    public final AppCompatButton radioButton;
    public final AppCompatTextView addressText;
    public final AppCompatTextView distanceText;
    public final ConstraintLayout root;

    /**
     * textLayout is accepted but not assigned to a field, so it only has to exist for inflate to
     * succeed.
     */
    private CollectionPointListItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton mapAndOpeningButton, @NonNull ConstraintLayout ccLayout, @NonNull AppCompatImageView shopImage, @NonNull LinearLayout textLayout, @NonNull AppCompatButton radioButton, @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView distanceText) {
        this.root = root;
        this.mapAndOpeningButton = mapAndOpeningButton;
        this.ccLayout = ccLayout;
        this.shopImage = shopImage;
        this.radioButton = radioButton;
        this.addressText = addressText;
        this.distanceText = distanceText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static CollectionPointListItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false, so the row takes its layout params from the RecyclerView but is
        // not added to it; RecyclerView attaches item views itself.
        View rootView = inflater.inflate(LayoutResources.item_cc_list_content, parent, false);
        // id always holds the ID of the lookup in progress, so when the chain stops the throw
        // below can name the view that was missing.
        int id = ResourceIds.btn_cc_map_and_opening;
        AppCompatButton mapAndOpeningButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (mapAndOpeningButton != null) {
            // ccLayout is the inflated root itself rather than a child lookup, so ccLayout and
            // root end up as the same object.
            ConstraintLayout ccLayout = (ConstraintLayout) rootView;
            id = ResourceIds.imgv_cc_shop_image;
            AppCompatImageView shopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shopImage != null) {
                id = ResourceIds.ll_cc_text;
                LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (textLayout != null) {
                    id = ResourceIds.rb_cc_option;
                    AppCompatButton radioButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (radioButton != null) {
                        id =ResourceIds.tv_cc_address;
                        AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (addressText != null) {
                            id =ResourceIds.tv_cc_distance;
                            AppCompatTextView distanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (distanceText != null) {
                                return new CollectionPointListItemBinding((ConstraintLayout) rootView, mapAndOpeningButton, ccLayout, shopImage, textLayout, radioButton, addressText, distanceText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the shop image is missing, id
        // was last set to imgv_cc_shop_image, and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
