/*
 * Binds a layout made of a ConstraintLayout root and one Guideline, handing the guideline to
 * BaseGuidelineBinding. It has no variables, so a rebind only resets the dirty flags:
 * invalidateAll sets flag 1 and requests a rebind, and hasPendingBindings stays true until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class GuidelineLayoutBinding extends BaseGuidelineBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the guideline is keyed by id, to slot 1; slot 0, the root, comes from its binding
        // tag, which is why the array size below is 2.
        sparseIntArray.put(ResourceIds.guideline, 1);
    }

    /**
     * All bits are set at first, and the value is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GuidelineLayoutBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    private GuidelineLayoutBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (Guideline) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is registered on the root view after the root's tag is cleared so that
        // DataBindingUtil.getBinding can find it there.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings, which reads under the same lock,
            // consistent with this reset.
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
