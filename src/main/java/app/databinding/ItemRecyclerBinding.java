package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for a layout whose only view is the RecyclerView, which is also bindings[0].
 */
public final class ItemRecyclerBinding extends RecyclerBaseBinding {

    public ItemRecyclerBinding(@Nullable androidx.databinding.g_2 bindingComponent, @NonNull View root) {
        // One slot and no ID map: the root is the only view collected.
        this(bindingComponent, root, androidx.databinding.k0_2.n(root, 1, null, null));
    }
    private ItemRecyclerBinding(androidx.databinding.g_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        root.setTag(q2.a_2.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // The initial dirty bit is 0x2; i() reports pending work until f() zeroes it.
                mDirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * No variables to push into views.
     */
    @Override
    public final void bindData() {
    }

    @Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
