/*
 * Binds a bottom-sheet layout of delivery options that has no variables. The constructor maps the
 * inflated views into an array by the ids in sViewsWithIds and hands them to BaseItemBinding. The
 * binding lifecycle methods then only track one dirty flag. executeBindings just clears that flag,
 * so a rebind writes nothing to the views, and setVariable and onFieldChange reject every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class BottomSheetDeliveryInfoBindingImpl extends BaseItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * layout, so the listed ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_unlimited_delivery, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_delivery_title, 3);
        sViewsWithIds.put(R.id.v_separator, 4);
        sViewsWithIds.put(R.id.rv_delivery_options, 5);
    }

    public BottomSheetDeliveryInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the array length: the root plus the five ids listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private BottomSheetDeliveryInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArrays) {
        // Slot 1 is an included layout. It is wrapped with DeliveryUnlimitedBinding.bind when the
        // view is present and passed as null when it is absent.
        super(bindingComponent, view, 0, (ConstraintLayout) objectArrays[0],
                (LinearLayoutCompat) objectArrays[2], objectArrays[1] != null ? DeliveryUnlimitedBinding.bind((View) objectArrays[1]) : null,
                (RecyclerView) objectArrays[5], (AppCompatTextView) objectArrays[3], (View) objectArrays[4]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the single value
        // 1.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // Tagging the root with this binding lets the data-binding runtime find this binding again
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized ((Object) this) {
            // No view depends on a variable, so a pending rebind only has to clear the flag under
            // the lock.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            return mDirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object observable, int changedId) {
        // The local field count passed to the base is 0, so no observable is registered and
        // nothing can mark this binding dirty.
        return false;
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
