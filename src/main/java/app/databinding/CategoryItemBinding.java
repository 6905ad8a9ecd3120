/*
 * Binds an already-inflated category row, checks that its text and chevron children exist, and
 * exposes the root RelativeLayout and the text view. A missing child ends in a
 * NullPointerException that names the missing ID. If both children are found but the root is not a
 * RelativeLayout, the cast throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView categoryText;

    private CategoryItemBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatTextView categoryText, @NonNull AppCompatImageView chevronView) {
        this.root = root;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure path at the end can report the exact
        // view that was absent, for example chevronIV when categoryTV was found.
        int id;
        id = R.id.categoryTV;
        AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
        if (categoryText != null) {
            id = R.id.chevronIV;
            AppCompatImageView chevronView = ViewBindings.findChildViewById(rootView, id);
            if (chevronView != null) {
                return new CategoryItemBinding((RelativeLayout) rootView, categoryText,
                        chevronView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
