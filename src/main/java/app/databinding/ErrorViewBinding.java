/*
 * Data binding for an error view layout whose single variable, the inherited checked value, drives
 * whether labelView is visible. The constructor maps the layout into a four-slot array and passes
 * the views up to ToggleRowBinding. setChecked marks the binding dirty and asks for a rebind, and
 * executeBindings later applies the value. A long of dirty bits records what has changed between
 * passes, and every access to it is synchronized.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ErrorViewBinding extends ToggleRowBinding {
    /**
     * Maps view IDs to their slot in the mapBindings array: the title goes to slot 2 and the
     * content layout to slot 3. Slot 0 is the root and slot 1 is labelView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 means checked has changed, and bit value 2 means the whole binding was
     * invalidated.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.tv_error_title, 2);
        sViewsWithIds.put(ResourceIds.ll_error_content, 3);
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.ToggleRowBinding
    public final void setChecked(@Nullable Boolean bool) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change made while binding runs
            // sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.checked;
        // Mask 3 covers both bits, so either a setChecked call or invalidateAll triggers the
        // visibility update.
        long j2 = j & 3;
        // safeUnbox turns a null Boolean into false. Right after construction, j is 2 and checked
        // is null, so labelView starts hidden.
        boolean checkedValue = j2 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if (j2 != 0) {
            BindingAdapters.setVisible(this.labelView, checkedValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are set to 2 rather than ORed, which replaces all pending bits with the
            // full-invalidation bit; mask 3 still picks that up.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ErrorViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, using the tags in the layout and the ID map above to find
        // each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // The constructor sets all bits here, then invalidateAll resets them to 2 before the first
        // rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags that mapBindings read are cleared once the views are in their slots. The root
        // is then tagged with this binding.
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
