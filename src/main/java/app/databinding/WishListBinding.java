/*
 * Data binding with no variables for a ConstraintLayout root, a RecyclerView and an optional view
 * in slot 1. The public constructor maps the views into a three-slot array through sViewsWithIds.
 * It passes the RecyclerView to ListItemBinding, together with an EmptyWishlistBinding when the
 * slot-1 view is present. mDirtyFlags is set by invalidateAll and cleared by executeBindings, both
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Binding class for the wish list view
 */
public final class WishListBinding extends ListItemBinding {

    /**
     * Slot 1 holds the zero_state_wish_list view and slot 2 the RecyclerView. The private
     * constructor reads them by these indices.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.zero_state_wish_list, 1);
        sViewsWithIds.put(ResourceIds.wishListRecyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public WishListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WishListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings leaves a slot null when its view is absent, so EmptyWishlistBinding.bind
        // runs only if slot 1 was filled; otherwise null is passed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], bindings[1] != null ? EmptyWishlistBinding.bind((View) bindings[1]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full rebind. hasPendingBindings() is true until executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void bindViewModel() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
