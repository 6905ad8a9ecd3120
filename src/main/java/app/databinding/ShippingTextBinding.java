/*
 * Abstract data binding for a two-line shipping text block. Once the base ViewDataBinding is set
 * up with the component, root and local field count, it stores the title and subtitle text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShippingTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public ShippingTextBinding(Object dataBindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
