/*
 * Inflates the bottom_sheet_text layout and looks up its two required children, wrapping the title
 * view in its own binding. The result exposes the root, the title binding and the body text, and
 * inflate throws when either child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding of a text bottom sheet: a title header and a body text.
 */
public final class BottomSheetTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final BottomSheetTitleBinding layoutBottomSheetTitle;

    public final AppCompatTextView bodyText;

    private BottomSheetTextBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetTitleBinding layoutBottomSheetTitle, @NonNull AppCompatTextView bodyText) {
        this.rootView = rootView;
        this.layoutBottomSheetTitle = layoutBottomSheetTitle;
        this.bodyText = bodyText;
    }

    /**
     * The layout is inflated with a null parent and not attached, so the caller adds the root to a
     * container.
     */
    public static BottomSheetTextBinding inflate(LayoutInflater layoutInflater) {
        View inflated = layoutInflater.inflate(R.layout.bottom_sheet_text, null, false);
        // id is updated before each lookup, so on failure it names the view that was missing.
        int id = R.id.layout_bottom_sheet_title;
        View title = ViewBindings.findChildViewById(inflated, id);
        if (title != null) {
            BottomSheetTitleBinding titleBinding = BottomSheetTitleBinding.bind(title);
            id = R.id.body_text;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(inflated, id);
            if (bodyText != null) {
                // The inflated root is cast to LinearLayout, the type of the rootView field.
                return new BottomSheetTextBinding((LinearLayout) inflated, titleBinding, bodyText);
            }
        }
        // For example, if the title is found but body_text is not, id holds R.id.body_text and the
        // message names that resource.
        String label = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(label));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
