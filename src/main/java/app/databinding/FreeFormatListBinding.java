/*
 * Binds a free-format list screen. The constructor maps the layout's views into a five-slot array,
 * passes them to ActionListBinding, registers itself on the root and schedules a first rebind. No
 * variables or observable fields are bound, so executeBindings only clears the dirty flags, and
 * hasPendingBindings is true exactly while those flags are non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class FreeFormatListBinding extends ActionListBinding {

    /**
     * Maps view ids to array slots: the two call-to-action includes go to 2 and 3 and the list to
     * 4, while slots 0 and 1 are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.floating_call_to_action_button, 2);
        sparseIntArray.put(ResourceIds.floating_call_to_action_two_buttons, 3);
        sparseIntArray.put(ResourceIds.rv_free_format_list, 4);
    }

    /**
     * All bits are set so the binding counts as pending from the start; the constructor's
     * invalidateAll narrows this to 2.
     */
    public long mDirtyFlags = -1L;

    public FreeFormatListBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The size 5 must exceed the highest slot used, which is 4.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private FreeFormatListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // An include is wrapped in its own binding only when present; a missing include passes
        // null instead of throwing.
        super(dataBindingComponent, root, 0, bindings[2] != null ? CallToActionBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? LeftCtaBinding.bind((View) bindings[3]) : null, (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[4]);
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil.getBinding find it
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void bindVariables() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
