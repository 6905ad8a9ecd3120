/*
 * Declares a data-binding base for a titled view with a close button and a text variable.
 * Subclasses implement setText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {

    /**
     * Public and mutable; this class never writes it.
     */
    public String text;

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView titleView;

    /**
     * scrollViewContentContainer and titleViewContainer are accepted but not stored, so they
     * cannot be reached through this binding.
     */
    public TextButtonBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton closeButton,
            View scrollViewContentContainer, AppCompatTextView titleView, AppCompatTextView titleViewContainer) {

        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    /**
     * Subclasses decide how the text is stored and shown.
     */
    public abstract void setText(String text);

}
