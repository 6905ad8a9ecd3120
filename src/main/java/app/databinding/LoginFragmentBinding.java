/*
 * Binds a login screen layout: a scroll view, a banner image, two buttons, a page list and a
 * version label, all found by id and handed to ButtonListBinding. No variables are bound and
 * setVariable accepts none, so executeBindings only clears the dirty flags that invalidateAll sets
 * to 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoginFragmentBinding extends ButtonListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every view except the root is keyed by id, to slots 1 through 6; slot 0 is the root,
        // which is why the array size below is 7.
        sparseIntArray.put(ResourceIds.scroll_view, 1);
        sparseIntArray.put(ResourceIds.imgv_login_banner, 2);
        sparseIntArray.put(ResourceIds.btn_sign_in_out, 3);
        sparseIntArray.put(ResourceIds.btn_test_utils, 4);
        sparseIntArray.put(ResourceIds.rv_pages, 5);
        sparseIntArray.put(ResourceIds.app_version_label, 6);
    }

    /**
     * All bits are set at first, so the binding reports pending bindings until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LoginFragmentBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: label (6), the two
        // buttons (3, 4), banner (2), list (5), then scroll view (1). Each cast throws
        // ClassCastException if the layout's view at that slot has another type.
        super(dataBindingComponent, root, 0, (AppCompatTextView) bindings[6], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4],
                (AppCompatImageView) bindings[2], (RecyclerView) bindings[5], (NestedScrollView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root's tag is cleared before registering, because the other views were located
        // by id rather than by tag.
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
