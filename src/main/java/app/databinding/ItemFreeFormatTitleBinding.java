/*
 * A view binding for a layout whose root is itself a text view, so the one inflated view is kept
 * as both rootView and titleView. The constructor is private, so inflate is the only way to build
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class ItemFreeFormatTitleBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView rootView;

    public final AppCompatTextView titleView;

    private ItemFreeFormatTitleBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemFreeFormatTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable RecyclerView parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must
        // attach the returned view itself.
        View view = inflater.inflate(LayoutResources.item_free_format_title, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView titleView = (AppCompatTextView) view;
        return new ItemFreeFormatTitleBinding(titleView, titleView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
