/*
 * Inflates the product details header item, whose whole layout is a single text view, and exposes
 * that one view as both rootView and titleText. inflate() is the only factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class ItemProductDetailsHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView titleText;
    private ItemProductDetailsHeaderBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemProductDetailsHeaderBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(LayoutResources.item_product_details_header, parent, false);
        // Fails with a NullPointerException named rootView before the cast if inflation returns
        // nothing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root itself must be an AppCompatTextView, otherwise this cast throws
        // ClassCastException.
        AppCompatTextView titleText = (AppCompatTextView) rootView;
        return new ItemProductDetailsHeaderBinding(titleText, titleText);
    }
}
