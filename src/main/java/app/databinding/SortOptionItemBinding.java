/*
 * Binds an already inflated sort-option row. bind looks up the selected-state icon, then the
 * option name, inside the given root, and builds the binding only when both exist. When one is
 * missing, id still holds the id of the failed lookup, so the exception names that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class SortOptionItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView optionName;

    @NonNull
    public final AppCompatImageView selectedIcon;

    /**
     * The icon comes before the name here, unlike the field order; bind passes them in this order.
     */
    private SortOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView selectedIcon,
            @NonNull AppCompatTextView optionName) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SortOptionItemBinding bind(@NonNull View rootView) {
        // The icon is looked up first, so if both views are missing, the exception names the icon.
        int id = R.id.imgv_sort_option_selected;
        AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (selectedIcon != null) {
            id = R.id.tv_sort_option_name;
            AppCompatTextView optionName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionName != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new SortOptionItemBinding((ConstraintLayout) rootView, selectedIcon, optionName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
