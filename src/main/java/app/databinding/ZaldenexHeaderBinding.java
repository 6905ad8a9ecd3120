/*
 * Inflates a header layout straight into a given parent and wraps the result. Unlike the item
 * bindings, the parent itself becomes the root returned by getRoot, and the four required views
 * are searched for under the parent. Only the header container is kept as a field. A missing view
 * stops inflate with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ZaldenexHeaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the parent passed to inflate, not the inflated layout's own top view.
     */
    public final View rootView;

    /**
     * The header button
     */
    public final ConstraintLayout btnZaldenexHeader;

    private ZaldenexHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout buttonHeader1,
                                 @NonNull AppCompatImageView zaldenexButtonIcon,
                                 @NonNull AppCompatTextView zaldenexHeaderText,
                                 @NonNull AppCompatTextView zaldenexButtonText) {
        this.rootView = rootView;
        this.btnZaldenexHeader = buttonHeader1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ZaldenexHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is attached to it. A null parent fails at once
        // with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent and no attachToRoot argument, LayoutInflater adds the inflated
        // views to parent, which is why the lookups below search parent.
        inflater.inflate(LayoutResources.view_zaldenex_header, parent);

        int id;
        // Checked in the order btn_zaldenex_header, imgv_zaldenex_button_icon,
        // zaldenex_header_text, tv_zaldenex_button_text. The first null sets id and leaves the
        // block, so later views are not looked up.
        missingId:
        {
            ConstraintLayout buttonHeader1 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(parent, ResourceIds.btn_zaldenex_header);
            if (buttonHeader1 != null) {
                AppCompatImageView zaldenexButtonIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, ResourceIds.imgv_zaldenex_button_icon);
                if (zaldenexButtonIcon != null) {
                    AppCompatTextView zaldenexHeaderText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, ResourceIds.zaldenex_header_text);
                    if (zaldenexHeaderText != null) {
                        AppCompatTextView zaldenexButtonText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(parent, ResourceIds.tv_zaldenex_button_text);
                        if (zaldenexButtonText != null) {
                            return new ZaldenexHeaderBinding(parent, buttonHeader1, zaldenexButtonIcon,
                                    zaldenexHeaderText, zaldenexButtonText);
                        }
                        id = ResourceIds.tv_zaldenex_button_text;
                    } else {
                        id = ResourceIds.zaldenex_header_text;
                    }
                } else {
                    id = ResourceIds.imgv_zaldenex_button_icon;
                }
            } else {
                id = ResourceIds.btn_zaldenex_header;
            }
        }

        // Inflation already happened, so the inflated views remain attached to parent when this
        // exception is thrown.
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
