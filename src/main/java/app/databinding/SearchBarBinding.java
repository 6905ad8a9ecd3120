/*
 * Binds an already inflated search bar: bind() needs a ConstraintLayout root that holds a search
 * icon and a search-term text. It exposes the root and the text view, while the icon is only
 * checked for presence.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView searchTermText;

    /**
     * The container and icon parameters are accepted but not stored; only the root and the
     * search-term text become fields.
     */
    private SearchBarBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clSearchBar,
                             @NonNull ImageView ivSearchIcon,
                             @NonNull TextView searchTermText) {
        this.rootView = rootView;
        this.searchTermText = searchTermText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Nothing is inflated. The root must already hold both child views, or a NullPointerException
     * names the first one missing, checked in the order icon then text.
     */
    public static SearchBarBinding bind(@NonNull View root) {
        // The cast runs before any lookup, so a root that isn't a ConstraintLayout fails with
        // ClassCastException before the missing-view checks.
        ConstraintLayout clSearchBar = (ConstraintLayout) root;
        int id;
        id = ResourceIds.iv_search_icon;
        ImageView ivSearchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (ivSearchIcon != null) {
            id = ResourceIds.tv_search_term;
            TextView searchTermText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (searchTermText != null) {
                return new SearchBarBinding((ConstraintLayout) root, clSearchBar, ivSearchIcon, searchTermText);
            }
        }
        // id is whichever lookup ran last. Example: if the icon is missing, the text is never
        // looked up and the message names iv_search_icon.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
