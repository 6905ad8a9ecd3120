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
     * 0 is read as the root. The count 4 passed to k0_2.n must stay above the highest index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        int includeId = 1;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_bottom_sheet_title, includeId);
        sViewsWithIds.put(ResourceIds.scroll_view, 2);
        sViewsWithIds.put(ResourceIds.rv_reviews, 3);
    }

    public BottomSheetReviewsBinding(@Nullable androidx.databinding.g_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.k0_2.n(root, 4, null, sViewsWithIds));
    }
    /**
     * A null at index 1 leaves the title binding null instead of failing.
     */
    private BottomSheetReviewsBinding(androidx.databinding.g_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? ZaldenexBottomSheetBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(q2.a_2.dataBinding, this);
        // k() runs after the field initializers, so it replaces the all-ones starting mDirtyFlags
        // with 0x1.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        q();
    }

    /**
     * True while any dirty bit is set; f() clears them all.
     */
    @Override
    public final boolean i() {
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
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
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
