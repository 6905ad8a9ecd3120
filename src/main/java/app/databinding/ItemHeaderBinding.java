/*
 * Binds an already inflated LinearLayoutCompat and checks that it holds the header text view; the
 * text view must be present, but only the root is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat rootView;

    private ItemHeaderBinding(@NonNull LinearLayoutCompat view, @NonNull AppCompatTextView textView) {
        this.rootView = view;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        int id = ResourceIds.tv_header;
        AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ItemHeaderBinding((LinearLayoutCompat) view, textView);
        }
        // Reached only when the lookup returns null; the message carries the missing id's full
        // resource name, which getResourceName looks up from the root's resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
