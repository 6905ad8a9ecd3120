/*
 * Data binding for a split-bag message row that has no variables. The constructor maps two slots:
 * the root ConstraintLayout and the message text view, which it passes to ItemBaseBinding. The
 * dirty flags only track whether a bind is pending, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class SplitBagMessageBinding extends ItemBaseBinding {
    /**
     * Puts the message text view in slot 1 of the mapBindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The flags start as all bits set, and invalidateAll in the constructor then replaces them
     * with 1.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(ResourceIds.tv_split_bag_message, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        // No variables exist, so a bind pass only clears the pending flag and leaves
        // hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public SplitBagMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots match the root plus the one ID entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SplitBagMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding after the root's own layout tag has been cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int index) {
        // There are no observed fields, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
