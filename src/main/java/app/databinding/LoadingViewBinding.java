/*
 * Binds a loading view made of a progress bar, a RelativeLayout content root and a title text,
 * passed to PageContentBinding in that order. Its one binding step clears the title, so each full
 * rebind sets the title text to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoadingViewBinding extends PageContentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the progress bar is keyed by id, to slot 2; slots 0 and 1 come from the binding
        // tags on the root and the title, and those tags are cleared in the constructor.
        sparseIntArray.put(ResourceIds.loadingViewProgressBar, 2);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll then sets the value to 2.
     */
    public long mDirtyFlags = -1L;

    public LoadingViewBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ProgressBar) bindings[2], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        contentLayout.setTag(null);
        titleText.setTag(null);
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidateAll that arrives
            // while the text is being set leaves fresh flags rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The mask 0x3 covers both flag bits: after invalidateAll the flags are 2, and 2 & 3 = 2,
        // so the title is cleared; the initial -1 also matches.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, null);
        }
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
