/*
 * Inflates the loyalty detail view and exposes its root, description icon, description text and
 * title. inflate looks the three children up in order: icon, description, title. Each check is
 * nested inside the previous one, so the first missing view ends the walk. The shared tail
 * converts the last tried ID to its resource name and throws NullPointerException. The binding is
 * built only when all three children exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class LoyaltyDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView descriptionIcon;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    private LoyaltyDetailBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView descriptionIcon,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.descriptionIcon = descriptionIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoyaltyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // With a null parent, the root's layout params from the layout are not applied. With a
        // parent, attachToRoot false still keeps the view detached.
        View root = inflater.inflate(R.layout.loyalty_detail_view, parent, false);
        // For example, if the icon exists but the description text does not, id stays at
        // tv_loyalty_description_text and the title is never looked up.
        int id = R.id.iv_loyalty_description_icon;
        AppCompatImageView descriptionIcon = ViewBindings.findChildViewById(root, id);
        if (descriptionIcon != null) {
            id = R.id.tv_loyalty_description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(root, id);
            if (descriptionText != null) {
                id = R.id.tv_loyalty_description_title;
                AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    // The ConstraintLayout cast happens only here, after all three lookups
                    // succeeded. An unexpected root type therefore throws ClassCastException
                    // rather than the missing-view error.
                    return new LoyaltyDetailBinding((ConstraintLayout) root, descriptionIcon, descriptionText, titleText);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
