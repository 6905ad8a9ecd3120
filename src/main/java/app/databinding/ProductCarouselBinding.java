/*
 * Inflates a product carousel layout directly into a given parent and binds its six child views: a
 * title, a subtitle, an action button with its icon and text, and a RecyclerView of products.
 * Because the inflated views are attached to the parent, the parent itself becomes the binding's
 * root and every lookup searches it. The nested checks stop at the first view not found, and the
 * id last tried names it in the exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ProductCarouselBinding implements ViewBinding {

    /**
     * A plain View rather than a layout type, since it is whichever parent the caller passed to
     * inflate.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout actionButton;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final RecyclerView productsRecycler;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private ProductCarouselBinding(@NonNull View rootView, @NonNull LinearLayout actionButton, @NonNull AppCompatImageView actionIcon,
            @NonNull RecyclerView productsRecycler, @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.productsRecycler = productsRecycler;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why the lookups
        // below search parent rather than a returned root.
        inflater.inflate(R.layout.view_product_carousel, parent);
        // id is reassigned before each lookup, so when a check fails it still holds the id of the
        // view that was not found.
        int id = R.id.btn_action;
        LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(parent, id);
        if (actionButton != null) {
            id = R.id.imgv_action_icon;
            AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(parent, id);
            if (actionIcon != null) {
                id = R.id.recycler_products;
                RecyclerView productsRecycler = (RecyclerView) ViewBindings.findChildViewById(parent, id);
                if (productsRecycler != null) {
                    id = R.id.tv_action;
                    AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(parent, id);
                    if (actionText != null) {
                        id = R.id.tv_subtitle;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(parent, id);
                        if (subtitleText != null) {
                            id = R.id.tv_title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(parent, id);
                            if (titleText != null) {
                                // parent is passed as the root, so getRoot returns the caller's
                                // own ViewGroup.
                                return new ProductCarouselBinding(parent, actionButton, actionIcon, productsRecycler, actionText, subtitleText,
                                        titleText);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. For example, if tv_subtitle is
        // absent, id still equals R.id.tv_subtitle and the message names that view, while tv_title
        // is never searched.
        String missingId = parent.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
