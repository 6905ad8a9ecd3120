/*
 * View binding for the parent page. inflate() creates the layout without attaching it, then looks
 * up the back icon, the recycler view and the title text in that order. It stops at the first
 * missing view with a NullPointerException that carries the view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Binds fragment_parent_page. The root must be a LinearLayout, and getRoot() returns that root.
 */
public final class ParentPageBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so instances only come from inflate() after all three lookups succeed.
     */
    private ParentPageBinding(@NonNull LinearLayout rootView,
                              @NonNull AppCompatImageView backIcon,
                              @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ParentPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the view. With a null parent, the root's
        // own layout params from the XML are dropped.
        View rootView = inflater.inflate(uk.co.ralvavio.nbrownapp.LayoutResources.fragment_parent_page, parent, false);
        // id always holds the last id tried, which is how the error message names the missing
        // view.
        int id;
        id = ResourceIds.back_IV;
        AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // The lookups nest, so each one runs only after the previous view was found. Example: the
        // back icon is present but parentRecyclerView is not, so the message names
        // parentRecyclerView and titleMoreTV is never looked up.
        if (backIcon != null) {
            id = ResourceIds.parentRecyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.titleMoreTV;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new ParentPageBinding((LinearLayout) rootView, backIcon, recyclerView, titleText);
                }
            }
        }
        // getResourceName() gives the full package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
