/*
 * Binds a layout whose root is itself the only view, a text view. bind casts the root and uses it
 * as both rootView and titleText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private TextItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Null is rejected with the message "rootView". A root that is not an AppCompatTextView
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;

        // The same view fills both fields, so rootView and titleText always refer to one object.
        return new TextItemBinding(textView, textView);
    }
}
