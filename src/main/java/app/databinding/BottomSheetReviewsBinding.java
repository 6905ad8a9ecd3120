package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class BottomSheetReviewsBinding extends SheetContentBinding {

    /**
     * Indexes into the bindings array: 1 is the title include, 2 the scroll view, 3 the list, and
     * 0 is read as the root. The count 4 passed to mapBindings must stay above the highest index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        int includeId = 1;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_bottom_sheet_title, includeId);
        sViewsWithIds.put(ResourceIds.scroll_view, 2);
        sViewsWithIds.put(ResourceIds.rv_reviews, 3);
    }

    public BottomSheetReviewsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * A null at index 1 leaves the title binding null instead of failing.
     */
    private BottomSheetReviewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? ZaldenexBottomSheetBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() runs after the field initializers, so it replaces the all-ones mDirtyFlags
        // with 0x1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings() clears them all.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: this binding observes no fields.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
