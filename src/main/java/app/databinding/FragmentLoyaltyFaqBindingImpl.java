/*
 * Binds a NestedScrollView layout holding two RecyclerViews and has no variables, so binding work
 * reduces to managing the dirty flag. Construction maps three view slots, passes them to the
 * superclass, tags the root with this binding and calls invalidateAll. invalidateAll sets the flag
 * to 2 and requests a rebind, and executeBindings later clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLoyaltyFaqBindingImpl extends RecyclerScrollBinding  {

    /**
     * The top list is mapped to slot 1 and the content list to slot 2; slot 0 has no entry in this
     * map.
     */
    public static final SparseIntArray rowIdMap;
    static {
        rowIdMap = new SparseIntArray();
        rowIdMap.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_loyalty_faq_top, 1);
        rowIdMap.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_loyalty_faq_content, 2);
    }

    /**
     * Starts at -1, every bit set, so the binding reads as pending until executeBindings() clears it.
     */
    public long pendingFlags = -1;
    public FragmentLoyaltyFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, rowIdMap));
    }
    private FragmentLoyaltyFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2, the content list, before slot 1, the top list, so
        // swapping the map entries would swap these two arguments.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        this.nestedScrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final void runBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
