/*
 * Binds to an existing view holding filter and sort floating buttons, exposing them along with the
 * root. bind() checks the filter button first and then the sort button, throwing a
 * NullPointerException naming the first missing id. Only then does it cast the root. The root also
 * fills the container field, so both fields point to the same LinearLayoutCompat.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uk.co.ralvavio.nbrownapp.R;

public final class FilterSortBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ExtendedFloatingActionButton filterButton;

    @NonNull
    public final ExtendedFloatingActionButton sortButton;

    @NonNull
    public final LinearLayoutCompat container;

    private FilterSortBinding(@NonNull LinearLayoutCompat rootView, @NonNull ExtendedFloatingActionButton filterButton,
                              @NonNull ExtendedFloatingActionButton sortButton, @NonNull LinearLayoutCompat container) {
        this.root = rootView;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Nothing is inflated here; rootView must already hold both buttons somewhere below it.
     */
    @NonNull
    public static FilterSortBinding bind(@NonNull View rootView) {
        // The lookup searches the root's descendants, not the root itself, so the root cannot
        // stand in for a button.
        int id = R.id.btn_filter_page;
        ExtendedFloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btn_sort_page;
        ExtendedFloatingActionButton sortButton = ViewBindings.findChildViewById(rootView, id);
        if (sortButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after both lookups succeed; a root of another type throws
        // ClassCastException here.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;
        return new FilterSortBinding((LinearLayoutCompat) rootView, filterButton, sortButton, container);
    }
}
