/*
 * Inflates the loyalty logo layout as a RecyclerView item and holds its root RelativeLayout and
 * the loyalty icon image view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoyaltyLogoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView loyaltyIcon;
    @NonNull
    public final RelativeLayout rootView;

    private LoyaltyLogoBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = relativeLayout;
        this.loyaltyIcon = appCompatImageView;
    }

    /**
     * Inflates with the RecyclerView as the parent for layout parameters but without attaching, so
     * the caller adds the view. The root must be a RelativeLayout for the cast to succeed, and a
     * missing iv_loyalty child throws NullPointerException naming that id.
     */
    @NonNull
    public static LoyaltyLogoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable RecyclerView recyclerView) {
        View view = layoutInflater.inflate(LayoutResources.loyalty_logo, recyclerView, false);
        int id = ResourceIds.iv_loyalty;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new LoyaltyLogoBinding((RelativeLayout) view, appCompatImageView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
