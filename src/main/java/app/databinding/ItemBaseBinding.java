/*
 * Serves as the abstract data-binding base that holds only a title text view and passes the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and set to 0 in the static initializer.
     */
    public static final int NONE;
    public final AppCompatTextView titleText;

    static {
        NONE = 0;
    }

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

}
