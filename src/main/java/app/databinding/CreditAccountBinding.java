/*
 * Keeps the credit promotion part of the payment layout in step with a PaymentBaseViewModel.
 * setViewModel sets bit 2, invalidateAll sets bit 3, and two LiveData values reached through
 * getCreditPayment(), showCreditPromotion and checkoutContent, set bits 0 and 1 through
 * onFieldChange. requestRebind schedules executeBindings, which takes the bits under the object's
 * lock and updates only the views whose mask matches. executeBindings registers the two LiveData
 * in slots 0 and 1, and onFieldChange maps those same slot numbers back to bits, so the numbers in
 * both places must stay matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;
import credit.CheckoutContent;
import credit.NewCreditAccountContent;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel;

public final class CreditAccountBinding extends IncludePaymentCreditNewBinding {

    /**
     * Maps view resource ids to their slot in the array that mapBindings builds, for the views
     * that have no bound expression; slots 4 to 11 are filled this way.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit 0: showCreditPromotion, bit 1: checkoutContent, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.cl_credit_new_main, 4);
        sViewsWithIds.put(ResourceIds.rl_credit_account_features, 5);
        sViewsWithIds.put(ResourceIds.rv_credit_account_features, 6);
        sViewsWithIds.put(ResourceIds.btn_credit_new_how_it_works, 7);
        sViewsWithIds.put(ResourceIds.separator, 8);
        sViewsWithIds.put(ResourceIds.tv_credit_rep_example_title, 9);
        sViewsWithIds.put(ResourceIds.tv_credit_subject_to_status, 10);
        sViewsWithIds.put(ResourceIds.btn_credit_t_and_c, 11);
    }

    public CreditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, 0 to 11; the table fills 4 to 11, and mapBindings locates
        // slots 0 to 3 without it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CreditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 2: local field ids 0 and 1, handled in onFieldChange() and registered in executeBindings().
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[7]
                , (AppCompatButton) bindings[11]
                , (ConstraintLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.headingText.setTag(null);
        this.footnoteText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so the
        // binding can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough because it lies in both 0xd and 0xe, so the next pass
                // re-reads the whole view model and rewrites every bound view; any other pending
                // bits dropped by the assignment are covered by that pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so this reports pending work before the first invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentBaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is also in both masks, so a new or null view model makes the next pass
            // register both LiveData slots again and rewrite the visibility and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Cases 0 and 1 must match the slots registered in executeBindings().
                return onChangeViewModelCreditPaymentShowCreditPromotion((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCreditPaymentCheckoutContent((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind; only field id 0, the id a LiveData
     * change is reported with, sets bit 0, and any other id changes nothing.
     */
    private boolean onChangeViewModelCreditPaymentShowCreditPromotion(androidx.lifecycle.MutableLiveData ViewModelCreditPaymentShowCreditPromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which is in 0xe but not in 0xd, so a checkout content change rewrites the two
     * texts and leaves the container's visibility alone.
     */
    private boolean onChangeViewModelCreditPaymentCheckoutContent(androidx.lifecycle.MutableLiveData ViewModelCreditPaymentCheckoutContent, int fieldId) {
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
            // The flags are copied and cleared inside the lock, so bits set while the views are
            // being written survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentBaseViewModel viewModel = this.viewModel;
        boolean viewModelCreditPaymentShowCreditPromotionGetValue = false;
        String viewModelCreditPaymentCheckoutContentNewCreditAccountContentNewCreditHeader = null;
        NewCreditAccountContent viewModelCreditPaymentCheckoutContentNewCreditAccountContent = null;
        androidx.lifecycle.MutableLiveData viewModelCreditPaymentShowCreditPromotion = null;
        CheckoutContent viewModelCreditPaymentCheckoutContentGetValue = null;
        CreditPaymentViewModel viewModelCreditPayment = null;
        androidx.lifecycle.MutableLiveData viewModelCreditPaymentCheckoutContent = null;
        String viewModelCreditPaymentCheckoutContentNewCreditAccountContentRepresentativeExample = null;

        // Worked example: after only showCreditPromotion emits, dirtyFlags is 0x1; 0x1 & 0xd is 1
        // and 0x1 & 0xe is 0, so only the promotion value is read and only the container's
        // visibility is set.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    viewModelCreditPayment = viewModel.getCreditPayment();
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelCreditPayment != null) {
                            viewModelCreditPaymentShowCreditPromotion = viewModelCreditPayment.getShowCreditPromotion();
                        }
                        updateLiveDataRegistration(0, viewModelCreditPaymentShowCreditPromotion);
                        // safeUnbox turns a null LiveData or a null value into false, so a missing
                        // view model, credit payment or value gives the same result as false.
                        viewModelCreditPaymentShowCreditPromotionGetValue = safeUnbox(
                                viewModelCreditPaymentShowCreditPromotion != null ? (Boolean) viewModelCreditPaymentShowCreditPromotion.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelCreditPayment != null) {
                            viewModelCreditPaymentCheckoutContent = viewModelCreditPayment.getCheckoutContent();
                        }
                        // This is called even when creditPayment or its field is null.
                        updateLiveDataRegistration(1, viewModelCreditPaymentCheckoutContent);

                        if (viewModelCreditPaymentCheckoutContent != null) {
                            viewModelCreditPaymentCheckoutContentGetValue = (CheckoutContent) viewModelCreditPaymentCheckoutContent.getValue();
                        }


                        // Each step checks for null, so a missing value or missing
                        // newCreditAccountContent leaves both strings null, and both text views
                        // are then set with null.
                        if (viewModelCreditPaymentCheckoutContentGetValue != null) {
                            viewModelCreditPaymentCheckoutContentNewCreditAccountContent = viewModelCreditPaymentCheckoutContentGetValue.getNewCreditAccountContent();
                        }


                        if (viewModelCreditPaymentCheckoutContentNewCreditAccountContent != null) {
                            viewModelCreditPaymentCheckoutContentNewCreditAccountContentRepresentativeExample = viewModelCreditPaymentCheckoutContentNewCreditAccountContent.getRepresentativeExample();
                            viewModelCreditPaymentCheckoutContentNewCreditAccountContentNewCreditHeader = viewModelCreditPaymentCheckoutContentNewCreditAccountContent.getNewCreditHeader();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the value written is the one just read and
            // never the false default of a skipped branch.
            BindingAdapters.setVisible(this.container, viewModelCreditPaymentShowCreditPromotionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setText(this.headingText, viewModelCreditPaymentCheckoutContentNewCreditAccountContentRepresentativeExample);
            BindingAdapters.setText(this.footnoteText, viewModelCreditPaymentCheckoutContentNewCreditAccountContentNewCreditHeader);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
