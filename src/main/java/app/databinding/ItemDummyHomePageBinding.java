/*
 * Wraps the home-page placeholder row in a view binding that holds no child views, only the
 * inflated ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import androidx.viewbinding.ViewBinding;

public final class ItemDummyHomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private ItemDummyHomePageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDummyHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable RecyclerView parent) {
        // The parent supplies layout params while attachToRoot false leaves adding the row to the
        // RecyclerView.
        View root = inflater.inflate(LayoutResources.item_dummy_home_page, parent, false);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout; a null
        // passes the cast and is caught by the check below.
        ConstraintLayout rootView = (ConstraintLayout) root;
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemDummyHomePageBinding((ConstraintLayout) root);
    }

}
