/*
 * Binds a layout whose ConstraintLayout root holds an image view and two text views, and binds no
 * data. The public constructor has mapBindings fill a four-slot array and passes the slots to the
 * superclass: slot 0 is the root and slots 1 to 3 are the views listed in sViewsWithIds. The only
 * state is mDirtyFlags, guarded by the instance lock. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryPromotionSlotBinding extends ConstraintBinding {

    /**
     * Maps each child view's resource id to its slot in the array that mapBindings returns. These
     * slot numbers must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imgv_delivery_promotion_slot_icon, 1);
        sViewsWithIds.put(ResourceIds.tv_delivery_promotion_slot_headline, 2);
        sViewsWithIds.put(ResourceIds.tv_delivery_promotion_slot_subtext, 3);
    }

    public long mDirtyFlags = -1L;

    public DeliveryPromotionSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DeliveryPromotionSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
        this.rootLayout.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One flag, 0x1, marks a full rebind. executeBindings() only clears it, as no value is
            // bound from data here.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
