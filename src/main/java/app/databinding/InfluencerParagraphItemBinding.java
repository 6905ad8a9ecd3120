/*
 * Inflates a paragraph list item and exposes its root and its single text view through the
 * view-binding interface. inflate builds the layout without attaching it to the RecyclerView and
 * looks up the required child by id. It throws when that child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class InfluencerParagraphItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView assetNameText;

    private InfluencerParagraphItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView assetNameText) {
        this.rootView = rootView;
        this.assetNameText = assetNameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfluencerParagraphItemBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the row itself later.
        View root = inflater.inflate(R.layout.item_influencer_paragraph, parent, false);
        int id = R.id.tv_my_asset_name;
        AppCompatTextView assetNameText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (assetNameText != null) {
            // The root is cast to ConstraintLayout, so the layout's top element must be one or a
            // ClassCastException follows.
            return new InfluencerParagraphItemBinding((ConstraintLayout) root, assetNameText);
        }
        // The numeric id is turned into its resource name so the exception message names the view
        // that was not found.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
