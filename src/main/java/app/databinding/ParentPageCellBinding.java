/*
 * Inflates the parent page cell for a RecyclerView, whose whole layout is a single
 * AppCompatTextView, and keeps it as the root. Callers reach the text through getRoot() or
 * rootView. inflate() is the only factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class ParentPageCellBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView rootView;
    private ParentPageCellBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ParentPageCellBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View rootView = inflater.inflate(LayoutResources.parent_page_cell, parent, false);
        // Guards against a null result before the cast, throwing with the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must itself be an AppCompatTextView, otherwise this throws
        // ClassCastException.
        AppCompatTextView titleText = (AppCompatTextView) rootView;
        return new ParentPageCellBinding(titleText);
    }
}
