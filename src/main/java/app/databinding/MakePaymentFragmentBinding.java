/*
 * Data-binding implementation that shows or hides the loading view from the view model's isLoading
 * LiveData. Pending work is a bit mask: 1 means the observed LiveData changed, 2 means a new view
 * model was set, and 4 means a full rebind was asked for. setViewModel and onFieldChange set bits
 * and request a rebind. executeBindings later takes and clears the mask under the lock and pushes
 * the value to the view.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.PaymentViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class MakePaymentFragmentBinding extends MakeAPaymentBinding {

    /**
     * Starts as -1 with every bit set, until invalidateAll in the constructor overwrites it with
     * 4.
     */
    public long mDirtyFlags = -1L;

    public MakePaymentFragmentBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private MakePaymentFragmentBinding(DataBindingComponent component, View view, Object[] img) {
        // 1 is the number of observable slots; only slot 0, the isLoading LiveData, is used.
        super(component, view, 1, (FragmentContainerView)img[2], (LoadingView)img[1]);
        ((ConstraintLayout)img[0]).setTag(null);
        loadingView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long l1;
        synchronized (this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PaymentViewModel model = viewModel;
        boolean flag = false;
        // 7 = 1|2|4, so any pending change recomputes the loading flag.
        if ((7L & l1) != 0L) {
            MutableLiveData model3 = null;
            Boolean bool3 = null;
            if (model != null) {
                model3 = model.isLoading;
            }

            // Registration also runs with null, so a previous model's LiveData stops triggering
            // onFieldChange once the model is cleared.
            updateLiveDataRegistration(0, model3);
            if (model3 != null) {
                bool3 = (Boolean) model3.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a null model or a null value passes
            // false to setVisible.
            flag = ViewDataBinding.safeUnbox(bool3);
        }

        if ((7L & l1) != 0L) {
            BindingAdapters.setVisible(loadingView, flag);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int field, Object arg, int i) {
        boolean flag = false;
        switch (field) {
            case 0: {
                    MutableLiveData s = (MutableLiveData) arg;
                    // Only a change reported with i of 0 sets bit 1 and returns true, which leads
                    // the base class to request a rebind.
                    if (i == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1;
                            flag = true;
                        }
                    }

                    return flag;
                }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentViewModel model) {
        viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Maps the fragment container's id to index 2 of the array built by mapBindings, which the
        // constructor reads as img[2].
        sViewsWithIds.put(ResourceIds.native_make_payment_fragment_container, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
