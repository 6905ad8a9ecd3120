/*
 * Binds the existing-credit payment part: the credit payment's pay-with title goes into a text
 * view and its credit-limit warning into an info box, both read from LiveData. The how-it-works
 * button is located through VIEW_ID_MAP and has no bound values. Observer callbacks and
 * setViewModel() only set dirty bits and schedule a rebind. executeBindings() clears the bits and
 * re-reads just the holders those bits name.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class CreditPartBinding extends IncludePaymentCreditExistPartBinding {

    /**
     * Bits: 1 pay-with title, 2 credit-limit warning, 4 view model, 8 full pass. The field starts
     * with every bit set, and the constructor's invalidateAll() narrows it to 8, which masks 15,
     * 13 and 14 all contain.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the how-it-works button's resource id to slot 3, so mapBindings() finds that view by id
     * and places it in bindings[3].
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(uk.co.ralvavio.nbrownapp.ResourceIds.btn_credit_part_how_it_works, 3);
    }

    public CreditPartBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 root ConstraintLayout, 1 message text, 2 info box, 3 button. There are no
        // included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    private CreditPartBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 matches the two observed holders handled in onFieldChange().
        super(bindingComponent, view, 2, (AppCompatButton) bindings[3], (CloseableInfoBoxView) bindings[2], (AppCompatTextView) bindings[1]);
        // Clears the tags mapBindings() relied on to find the bound views.
        this.infoBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding() return it from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no included bindings, so only this binding's own bits decide.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exactly 8 is enough for a full pass, since every mask tested in executeBindings() contains
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Index 0 is the title holder and index 1 the warning holder, matching the
     * updateLiveDataRegistration() calls. Only fieldId 0 sets a bit and returns true.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int caseId) {
        switch (localFieldId) {
            case 0:
                return onChangeCreditPaymentExistPayWithTitle((MutableLiveData) object, caseId);
            case 1:
                return onChangeCreditPaymentExceedCreditLimitWarning((MutableLiveData) object, caseId);
        }
        return false;
    }

    private boolean onChangeCreditPaymentExceedCreditLimitWarning(MutableLiveData creditPaymentExceedCreditLimitWarning, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeCreditPaymentExistPayWithTitle(MutableLiveData creditPaymentExistPayWithTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 4 is in both masks 13 and 14, so a new model re-reads both holders, re-registers their
     * observers and updates both views. Property 55 is announced before the rebind is requested.
     */
    @Override
    public final void setViewModel(PaymentBaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // Copying and zeroing the bits under the lock lets a change during the pass schedule
        // another pass rather than be lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentBaseViewModel viewModel = this.viewModel;
        MutableLiveData creditPaymentExistPayWithTitle = null;
        MutableLiveData creditPaymentExceedCreditLimitWarning = null;
        String creditPaymentExistPayWithTitleAndroidDatabindingSafeUnboxCreditPaymentExistPayWithTitle = null;
        Spanned creditPaymentExceedCreditLimitWarningR4 = null;
        CreditPaymentViewModel creditPayment = null;

        // Mask 15 means any bit, so the credit payment is fetched once for both branches. With no
        // model or no credit payment, every holder stays null and both views are bound to null.
        if ((dirtyFlags & 15L) != 0) {


            if (viewModel != null) {
                // read model.creditPayment
                creditPayment = viewModel.getCreditPayment();
            }


            // Mask 13 is bits 8, 4 and 1. Example: only the warning changed (bits = 2), so 2 & 13
            // is 0 and the title is neither re-read nor re-set.
            if ((dirtyFlags & 13L) != 0) {



                if (creditPayment != null) {
                    // read model.creditPayment.existPayWithTitle
                    creditPaymentExistPayWithTitle = creditPayment.getExistPayWithTitle();
                }
                // Index 0 matches case 0 in onFieldChange(). Called even when the holder is null.
                updateLiveDataRegistration(0, creditPaymentExistPayWithTitle);


                if (creditPaymentExistPayWithTitle != null) {
                    // read model.creditPayment.existPayWithTitle.getValue()
                    creditPaymentExistPayWithTitleAndroidDatabindingSafeUnboxCreditPaymentExistPayWithTitle = (String) creditPaymentExistPayWithTitle.getValue();
                }
            }
            // Mask 14 is bits 8, 4 and 2, so a title change alone (bits = 1) skips this block.
            if ((dirtyFlags & 14L) != 0) {



                if (creditPayment != null) {
                    // read model.creditPayment.exceedCreditLimitWarning
                    creditPaymentExceedCreditLimitWarning = creditPayment.getExceedCreditLimitWarning();
                }
                // Passing a null holder drops the observer left from an earlier model, so that
                // holder's changes no longer set bit 2.
                updateLiveDataRegistration(1, creditPaymentExceedCreditLimitWarning);


                if (creditPaymentExceedCreditLimitWarning != null) {
                    // read model.creditPayment.exceedCreditLimitWarning.getValue()
                    creditPaymentExceedCreditLimitWarningR4 = (Spanned) creditPaymentExceedCreditLimitWarning.getValue();
                }
            }
        }
        // View updates use the same masks as the reads, so each view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 14L) != 0) {

            this.infoBox.setMessage(creditPaymentExceedCreditLimitWarningR4);
        }
        if ((dirtyFlags & 13L) != 0) {

            BindingAdapters.setText(this.messageText, creditPaymentExistPayWithTitleAndroidDatabindingSafeUnboxCreditPaymentExistPayWithTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
