/*
 * Data binding for a phone-call payment form whose submit button shows a phone text. The text
 * comes from the view model's credit payment state. setViewModel and changes to the observed phone
 * LiveData both set dirty bits and lead to a rebind. executeBindings then walks view model →
 * credit payment → phone text, and updates the button label and the LiveData registration. All
 * flag access is synchronized.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel;

public final class IncludePhoneCallBindingImpl extends PaymentFormBinding {
    /**
     * Bit 1 means the phone text LiveData changed, bit 2 means the view model changed, and bit 4
     * means everything was invalidated.
     */
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            // Only local field 0 exists, because the constructor declares one local field.
            return false;
        }
        // Field 0 is the credit payment phone text live data
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(@Nullable PaymentBaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreditPaymentViewModel creditPaymentViewModel;
        MutableLiveData<String> phoneText;
        String str = null;
        PaymentBaseViewModel paymentBaseViewModel = this.viewModel;
        // Mask 7 covers all three bits, so a new view model, a new phone value or a full
        // invalidation each re-run the chain below.
        long j2 = j & 7;
        if (j2 != 0) {
            if (paymentBaseViewModel != null) {
                creditPaymentViewModel = paymentBaseViewModel.getCreditPayment();
            } else {
                creditPaymentViewModel = null;
            }
            if (creditPaymentViewModel != null) {
                phoneText = creditPaymentViewModel.getPhoneText();
            } else {
                phoneText = null;
            }
            // This is called on every pass, even when phoneText is null, so field 0 always tracks
            // the current LiveData. Later value changes on it come back through onFieldChange.
            updateLiveDataRegistration(0, phoneText);
            // A null at any link in the chain leaves str null, and the button text is then set
            // from null.
            if (phoneText != null) {
                str = phoneText.getValue();
            }
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.submitButton, str);
        }
    }

    public IncludePhoneCallBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 holds the RelativeLayout container and slot 1 holds the
        // submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludePhoneCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot that
        // updateLiveDataRegistration(0, …) uses.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
