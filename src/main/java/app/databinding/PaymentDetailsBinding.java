/*
 * Data-binding implementation that fills two text views from the view model's credit payment: one
 * from the pay-with title LiveData, the other from the payment information inside the checkout
 * content LiveData. Dirty bits are 1 for the title LiveData, 2 for the checkout content LiveData,
 * 4 for a new view model and 8 for a full rebind. Setters and change callbacks set bits and
 * request a rebind. executeBindings snapshots and clears the mask under the lock, recomputes only
 * the parts whose bits are set and writes them to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel;
import credit.CheckoutContent;
import credit.ExistingCreditAccountContent;
import app.databinding.adapters.BindingAdapters;

public final class PaymentDetailsBinding extends IncludePaymentCreditExistFullBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    public PaymentDetailsBinding(DataBindingComponent component, @NonNull View view) {
        // 3 is the number of views in the mapped array: the root at index 0 and the two text views
        // at 1 and 2. No included layouts or extra id map are passed.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private PaymentDetailsBinding(DataBindingComponent component, View view, Object[] img) {
        // The 2 matches the two registration slots, 0 and 1, used in executeBindings and handled
        // in onFieldChange().
        super(component, view, 2, (AppCompatTextView)img[2], (AppCompatTextView)img[1]);
        ((ConstraintLayout)img[0]).setTag(null);
        firstTextView.setTag(null);
        secondTextView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so bits set by a change that arrives
        // during binding trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PaymentBaseViewModel model = mViewModel;
        String paymentInformation = null;
        String payWithTitle = null;
        // 15 = 1|2|4|8. For example, when only the title LiveData changes, the mask is 1: 13&1
        // recomputes the title, but 14&1 is 0, so the checkout chain is skipped and firstTextView
        // is left as it was.
        if ((15L & dirtyFlags) != 0L) {
            CreditPaymentViewModel creditPayment = null;
            MutableLiveData payWithTitleData = null;
            MutableLiveData checkoutContentData = null;
            if (model != null) {
                creditPayment = model.getCreditPayment();
            }

            // 13 = 1|4|8: the title holder changed, the model was replaced, or a full rebind was
            // asked for. Registration runs even when payWithTitleData is null, so slot 0 always
            // follows the current model.
            if ((13L & dirtyFlags) != 0L) {
                if (creditPayment != null) {
                    payWithTitleData = creditPayment.getExistPayWithTitle();
                }
                updateLiveDataRegistration(0, payWithTitleData);
                if (payWithTitleData != null) {
                    payWithTitle = (String) payWithTitleData.getValue();
                }
            }
            // 14 = 2|4|8. A null anywhere along model, creditPayment, checkoutContent or the
            // existing-account content leaves paymentInformation null.
            if ((14L & dirtyFlags) != 0L) {
                if (creditPayment != null) {
                    checkoutContentData = creditPayment.getCheckoutContent();
                }
                updateLiveDataRegistration(1, checkoutContentData);
                CheckoutContent checkoutContent = null;
                if (checkoutContentData != null) {
                    checkoutContent = (CheckoutContent) checkoutContentData.getValue();
                }
                ExistingCreditAccountContent content = null;
                if (checkoutContent != null) {
                    content = checkoutContent.getExistingCreditAccountContent();
                }
                if (content != null) {
                    paymentInformation = content.getPaymentInformation();
                }
            }
        }
        // A view is written only when the bits for its value are set, so an untouched view keeps
        // its current text.
        if ((14L & dirtyFlags) != 0L) {
            BindingAdapters.setText(firstTextView, paymentInformation);
        }
        if ((13L & dirtyFlags) != 0L) {
            BindingAdapters.setText(secondTextView, payWithTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int field, Object arg, int i) {
        boolean flag = false;
        switch (field) {
            case 0: {
                    MutableLiveData s = (MutableLiveData) arg;
                    // A change reported with i other than 0 returns false and sets no bit.
                    if (i == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1;
                            flag = true;
                        }
                    }

                    return flag;
                }
            case 1: {
                    MutableLiveData s = (MutableLiveData) arg;
                    if (i == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2;
                            flag = true;
                        }
                    }

                    return flag;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentBaseViewModel model) {
        mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 falls in both mask 13 and mask 14, so a new view model refreshes both text views
        // and moves both LiveData registrations to its objects.
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
