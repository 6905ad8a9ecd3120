package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class FragmentInfluencerBindingImpl extends ListScreenBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 1 here is the index read as bindings[1] in the constructor; the two must stay in
        // step.
        VIEW_IDS.put(ResourceIds.rv_product_list, 1);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public FragmentInfluencerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private FragmentInfluencerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging happens before invalidateAll(), so root points at this binding when that runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void updateContent() {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this binding sets; onFieldChange() never marks anything dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int index, Object __boundObj, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Nothing to be done for this binding
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
