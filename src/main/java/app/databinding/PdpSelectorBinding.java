/*
 * Inflates the product-detail selector layout straight into a caller-supplied parent and binds its
 * icons and texts. Because the layout is attached to the parent, all lookups search the parent and
 * the parent becomes the binding's root. The first missing view stops binding and throws with its
 * resource name. A null parent throws at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class PdpSelectorBinding implements ViewBinding {

    /**
     * Holds the parent passed to inflate, not a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgvChevron;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgvZaldenexIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectionDescription;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectionHint;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectionTitle;

    private PdpSelectorBinding(@NonNull View rootView, @NonNull AppCompatImageView imgvChevron,
            @NonNull AppCompatImageView imgvZaldenexIcon, @NonNull AppCompatTextView tvSelectionDescription,
            @NonNull AppCompatTextView tvSelectionHint, @NonNull AppCompatTextView tvSelectionTitle) {
        this.rootView = rootView;
        this.imgvChevron = imgvChevron;
        this.imgvZaldenexIcon = imgvZaldenexIcon;
        this.tvSelectionDescription = tvSelectionDescription;
        this.tvSelectionHint = tvSelectionHint;
        this.tvSelectionTitle = tvSelectionTitle;
    }

    /**
     * The parent is required; the two-argument inflate call below attaches the new views to it.
     */
    @NonNull
    public static PdpSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a Java caller passing null gets this
        // NullPointerException with the message parent.
        if ((parent == null)) {
            throw new NullPointerException("parent");
        }
        // The returned view is discarded; binding relies on the new views now being children of
        // parent.
        inflater.inflate(R.layout.view_pdp_selector, parent);
        int id;
        missingId: {
            id = R.id.imgv_chevron;
            // Lookups search the parent, so they can match any child of the parent with this id,
            // not only views from this layout.
            androidx.appcompat.widget.AppCompatImageView imgvChevron = ViewBindings.findChildViewById(parent, id);
            if (imgvChevron == null) {
                break missingId;
            }

            id = R.id.imgv_zaldenex_icon;
            androidx.appcompat.widget.AppCompatImageView imgvZaldenexIcon = ViewBindings.findChildViewById(parent, id);
            if (imgvZaldenexIcon == null) {
                break missingId;
            }

            id = R.id.tv_selection_description;
            androidx.appcompat.widget.AppCompatTextView tvSelectionDescription = ViewBindings.findChildViewById(parent, id);
            if (tvSelectionDescription == null) {
                break missingId;
            }

            id = R.id.tv_selection_hint;
            androidx.appcompat.widget.AppCompatTextView tvSelectionHint = ViewBindings.findChildViewById(parent, id);
            if (tvSelectionHint == null) {
                break missingId;
            }

            id = R.id.tv_selection_title;
            androidx.appcompat.widget.AppCompatTextView tvSelectionTitle = ViewBindings.findChildViewById(parent, id);
            if (tvSelectionTitle == null) {
                break missingId;
            }

            // The parent is passed as the root, so getRoot later returns the container rather than
            // a view from the layout.
            return new PdpSelectorBinding(
                    parent,
                    imgvChevron,
                    imgvZaldenexIcon,
                    tvSelectionDescription,
                    tvSelectionHint,
                    tvSelectionTitle
            );
        }
        // Uses the parent's resources to name the id that was not found.
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
