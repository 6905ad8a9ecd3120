/*
 * Binds a bag view model to two views: the LiveData isSaveEnabled sets the visibility of
 * scrollView, and isPromoApplied sets the visibility of contentLayout. Setters and LiveData
 * observers only set bits in mDirtyFlags and request a rebind. executeBindings() later takes those
 * bits, re-reads only the values whose bits are set, and re-registers each LiveData in its local
 * slot so later changes return through onFieldChange(). The slot numbers in sViewsWithIds and the
 * casts in the private constructor must agree.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;

/**
 * Dirty bits: 1 means isSaveEnabled changed, 2 means isPromoApplied changed, 4 means the view
 * model was replaced, and 8 requests a full rebind from invalidateAll().
 */
public final class BagBinding extends BagWishlistBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call narrows this to 8.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Values 3 to 10 are slots in the mapBindings(...) array. They must match the indices cast
        // in the private constructor.
        sparseIntArray.put(ResourceIds.imgv_bag_icon, 3);
        sparseIntArray.put(ResourceIds.tv_bag_is_empty_title, 4);
        sparseIntArray.put(ResourceIds.tv_bag_empty_message, 5);
        sparseIntArray.put(ResourceIds.empty_bag_carousel, 6);
        sparseIntArray.put(ResourceIds.btn_start_shopping, 7);
        sparseIntArray.put(ResourceIds.imgv_empty_bag_icon, 8);
        sparseIntArray.put(ResourceIds.btn_view_saved_items, 9);
        sparseIntArray.put(ResourceIds.btn_shop_now_button, 10);
    }

    public BagBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 11 slots: 0 is the root, 1 and 2 are the two views whose visibility is
        // bound, and 3 to 10 are filled from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change flagged while this runs is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BagViewModel bagViewModel = this.mBagViewModel;
        boolean isSaveEnabled = false;
        boolean isPromoApplied;
        // 15 = 1|2|4|8, so any pending bit enters this block. With no bits set, both values stay
        // false and every later check fails, so no view is touched.
        if ((15 & dirtyFlags) != 0) {
            // 13 = 1|4|8: re-read isSaveEnabled when it changed, when the model was replaced, or
            // on a full rebind. Registered as local field 0, which onFieldChange() maps to bit 1.
            if ((dirtyFlags & 13) != 0) {
                // A null view model gives a null LiveData, and registering null drops the observer
                // held in slot 0.
                androidx.lifecycle.MutableLiveData<Boolean> liveData = bagViewModel != null ? bagViewModel.isSaveEnabled() : null;
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean, from a missing model or an unset LiveData, into
                // false.
                isSaveEnabled = safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            // 14 = 2|4|8: isPromoApplied is re-read when it changed, when the model was replaced,
            // or on a full rebind. Slot 1 maps back to bit 2.
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = bagViewModel != null ? bagViewModel.isPromoApplied() : null;
                updateLiveDataRegistration(1, liveData);
                isPromoApplied = safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                isPromoApplied = false;
            }
        } else {
            isPromoApplied = false;
        }
        // Example: if only isPromoApplied changes, dirtyFlags is 2. Since 2 & 13 is 0, scrollView
        // keeps its visibility even though isSaveEnabled is still the default false here, and only
        // contentLayout is updated.
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setVisible(this.scrollView, isSaveEnabled);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisible(this.contentLayout, isPromoApplied);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Dropping pending bits does no harm because 8 is in
            // both 13 and 14, so both values are re-read anyway.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration(): 0 isSaveEnabled, 1 is
        // isPromoApplied.
        switch (localFieldId) {
            case 0:
                return onChangeBagViewModelIsSaveEnabled(object, fieldId);
            case 1:
                return onChangeBagViewModelIsPromoApplied(object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setBagViewModel(BagViewModel bagViewModel) {
        this.mBagViewModel = bagViewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so the next pass reads both LiveData from the new model and
            // moves both observers to it.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private BagBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (AppCompatButton) objArr[10], (AppCompatButton) objArr[7], (AppCompatButton) objArr[9], (ProductCarouselView) objArr[6], (NestedScrollView) objArr[1], (LinearLayout) objArr[2], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[4]);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag, so it can be fetched
        // from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 8 and requests a rebind, so the first pass reads and registers both LiveData.
        invalidateAll();
    }

    private boolean onChangeBagViewModelIsSaveEnabled(Object liveData, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Returning true tells the caller
        // that a rebind is needed, and returning false asks for none.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBagViewModelIsPromoApplied(Object liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so the view model can only be supplied through
        // setBagViewModel().
        return false;
    }
}
