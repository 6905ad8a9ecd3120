/*
 * Wraps a layout whose root is itself an AppCompatTextView, so there are no children to look up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    private TextViewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // The cast is checked only at run time. A root of another type throws ClassCastException,
        // and there is no missing-view NullPointerException path.
        return new TextViewBinding((AppCompatTextView) rootView);
    }
}
