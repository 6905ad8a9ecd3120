/*
 * Abstract data-binding holder for a screen with a title, primary and secondary buttons, a back
 * icon and a RecyclerView, all kept as final fields; subclasses implement bindVariables().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The NestedScrollView argument is accepted but not kept in any field. The other views are
     * stored exactly as passed, with no null checks, so the NonNull markers rely on the caller.
     */
    public ButtonListBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView titleText,
                                AppCompatButton primaryButton,
                                AppCompatButton secondaryButton,
                                AppCompatImageView backIcon,
                                RecyclerView recyclerView,
                                NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
    }

    /**
     * Left to subclasses, which decide how the bound values reach these views.
     */
    public abstract void bindVariables();
}
