/*
 * Data-binding implementation for a payment button layout that marks its action button selected
 * when the view model's card payment reports Google Pay chosen. Changes arrive through
 * setViewModel or through the observed selection LiveData, and each one sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the lock,
 * re-registers the LiveData observer and pushes the value to the button.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentButtonBindingImpl extends PaymentButtonBinding {
    /**
     * Maps two child ids to slots 2 and 3 of the bindings array. Slots 0 and 1 are not listed
     * here; the constructor reads them as the container and the action button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 1: GPay-selected LiveData changed, 2: view model set, 4: full rebind
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(ResourceIds.tv_gpay, 2);
        sViewsWithIds.put(ResourceIds.imgv_pay_now_visa_icon, 3);
    }
    
    public PaymentButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, PaymentButtonBindingImpl.sViewsWithIds));
    }
    
    private PaymentButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1, (AppCompatButton)bindings[1], (RelativeLayout)bindings[0], (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[2]);
        // invalidateAll below immediately replaces this value with 4.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.buttonContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a change that lands during binding sets
        // a fresh bit and triggers another pass.
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean viewModelCardPaymentOptionsGPaySelected = false;
        PaymentBaseViewModel viewModel = super.viewModel;
        // Mask 0x7 covers all three flag bits, so any one of them makes the value be recomputed.
        long dirtyFlagsOrViewModelChanged = (dirtyFlags & 0x7L);
        if(dirtyFlagsOrViewModelChanged != 0L) {
            Boolean viewModelCardPaymentOptionsGPaySelected2 = null;
            PaymentCardState viewModelCardPayment = null;
            if(viewModel != null) {
                viewModelCardPayment = viewModel.getCardPayment();
            }
            MutableLiveData optionsGPaySelected = null;
            if(viewModelCardPayment != null) {
                optionsGPaySelected = viewModelCardPayment.getOptionsGPaySelected();
            }
            // Registration follows the current LiveData: if the card payment or the view model
            // changes, observer slot 0 moves to the new object, and a null clears it.
            this.updateLiveDataRegistration(0, optionsGPaySelected);
            if(optionsGPaySelected != null) {
                viewModelCardPaymentOptionsGPaySelected2 = (Boolean)optionsGPaySelected.getValue();
            }
            // safeUnbox maps a null Boolean to false, so with no view model set the button is
            // bound as not selected.
            viewModelCardPaymentOptionsGPaySelected = ViewDataBinding.safeUnbox(viewModelCardPaymentOptionsGPaySelected2);
        }
        if(dirtyFlagsOrViewModelChanged != 0L) {
            BindingAdapters.setSelected(this.actionButton, viewModelCardPaymentOptionsGPaySelected);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            if(this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelCardPaymentOptionsGPaySelected((MutableLiveData)object, fieldId);
    }
    
    private boolean onChangeViewModelCardPaymentOptionsGPaySelected(MutableLiveData ViewModelCardPaymentOptionsGPaySelected, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; any other id is ignored.
        if(fieldId == 0) {
            synchronized(this){
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(PaymentBaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this){
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
