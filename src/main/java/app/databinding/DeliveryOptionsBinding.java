/*
 * Binds a checkout step layout to the delivery state of a CheckoutViewModel: showSplitBag drives
 * the visibility of llContainer and itemNotEligibleMsg fills tvTitle. Both are LiveData reached
 * through viewModel.getDeliveryState(). executeBindings observes them in slots 0 and 1, and
 * onFieldChange turns their events into dirty bits 0 and 1. setViewModel sets bit 2 and
 * invalidateAll sets bit 3, every flag update happens under the object's lock, and requestRebind
 * schedules executeBindings to apply the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;
import app.clickcollect.model.DeliveryOptionsViewModel;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public final class DeliveryOptionsBinding extends CheckoutStepBinding {

    /**
     * btn_not_eligible_items goes to slot 3 and rv_delivery_options to slot 4, matching the casts
     * of bindings[3] and bindings[4] in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit 0: showSplitBag, bit 1: itemNotEligibleMsg, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.btn_not_eligible_items, 3);
        sViewsWithIds.put(ResourceIds.rv_delivery_options, 4);
    }

    public DeliveryOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4; slots 0 to 2 are not in sViewsWithIds and are located by mapBindings
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeliveryOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 2 matches local field ids 0 and 1, dispatched in onFieldChange() and registered in
        // executeBindings().
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (LinearLayoutCompat) bindings[0]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the binding marker tags that the layout left on the views this class writes to.
        this.llButtons.setTag(null);
        this.llContainer.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 3 and schedules the first pass, so llContainer and tvTitle get the defaults
        // false and null until a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Earlier pending bits are dropped, which
                // is harmless as bit 3 is in both masks 0xd and 0xe, so the next executeBindings()
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, all bits set, so this is true even before invalidateAll()
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in 0xd and 0xe: a new view model makes executeBindings() re-read both observed
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Cases 0 and 1 must stay in step with the ids given to updateLiveDataRegistration in
                // executeBindings().
                return onChangeViewModelDeliveryStateShowSplitBag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryStateItemNotEligibleMsg((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Slots other than 0 and 1 are never registered here, so returning false asks for no
        // rebind.
        return false;
    }
    /**
     * Only field id 0, the id a LiveData change is reported with, sets bit 0; returning true makes
     * the base class schedule a rebind.
     */
    private boolean onChangeViewModelDeliveryStateShowSplitBag(androidx.lifecycle.MutableLiveData ViewModelDeliveryStateShowSplitBag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which is in 0xe but not 0xd, so a new message updates tvTitle without touching
     * llContainer's visibility.
     */
    private boolean onChangeViewModelDeliveryStateItemNotEligibleMsg(androidx.lifecycle.MutableLiveData ViewModelDeliveryStateItemNotEligibleMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bits set while the views are
            // being updated for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel viewModel = this.viewModel;
        DeliveryOptionsViewModel viewModelDeliveryState = null;
        androidx.lifecycle.MutableLiveData viewModelDeliveryStateItemNotEligibleMsg = null;
        boolean viewModelDeliveryStateShowSplitBagGetValue = false;
        androidx.lifecycle.MutableLiveData viewModelDeliveryStateShowSplitBag = null;
        String viewModelDeliveryStateItemNotEligibleMsgGetValue = null;

        // Worked example: after setViewModel, dirtyFlags is 0x4; 0x4 & 0xd and 0x4 & 0xe are both
        // 4, so both LiveData are read again and registered from the new view model.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    viewModelDeliveryState = viewModel.getDeliveryState();
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelDeliveryState != null) {
                            viewModelDeliveryStateShowSplitBag = viewModelDeliveryState.getShowSplitBag();
                        }
                        // This is called even when the field is null, for example with no view
                        // model or no delivery state.
                        updateLiveDataRegistration(0, viewModelDeliveryStateShowSplitBag);
                        // safeUnbox maps a null LiveData or a null value to false, so a missing
                        // delivery state gives the same result as showSplitBag false.
                        viewModelDeliveryStateShowSplitBagGetValue = safeUnbox(
                                viewModelDeliveryStateShowSplitBag != null ? (Boolean) viewModelDeliveryStateShowSplitBag.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelDeliveryState != null) {
                            viewModelDeliveryStateItemNotEligibleMsg = viewModelDeliveryState.getItemNotEligibleMsg();
                        }
                        updateLiveDataRegistration(1, viewModelDeliveryStateItemNotEligibleMsg);

                        // A null LiveData or a null value leaves the message null, and tvTitle is
                        // then set with null.
                        if (viewModelDeliveryStateItemNotEligibleMsg != null) {
                            viewModelDeliveryStateItemNotEligibleMsgGetValue = (String) viewModelDeliveryStateItemNotEligibleMsg.getValue();
                        }
                }
        }
        // Uses the same mask as the read, so the value written is the one just read and not the
        // false default of a skipped branch.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setVisible(this.llContainer, viewModelDeliveryStateShowSplitBagGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setText(this.tvTitle, viewModelDeliveryStateItemNotEligibleMsgGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id; this class takes its view model through setViewModel.
        return false;
    }
}
