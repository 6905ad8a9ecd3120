/*
 * Inflates the recent searches header for a RecyclerView and verifies that its clear button
 * exists, but keeps only the RelativeLayout root. The button is not stored as a field, so this
 * binding exposes nothing beyond getRoot(). A missing button throws a NullPointerException
 * carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ViewRecentSearchesHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    /**
     * clearButton is accepted only so inflate() must find it; it is then dropped.
     */
    private ViewRecentSearchesHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton clearButton) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewRecentSearchesHeaderBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(LayoutResources.view_recent_searches_header, parent, false);
        int id;
        missingId: {
            id = ResourceIds.clearButton;
            AppCompatButton clearButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            // The cast to RelativeLayout runs only after the button is found.
            return new ViewRecentSearchesHeaderBinding((RelativeLayout) rootView, clearButton);
        }
        // Resolves the clear button's id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
