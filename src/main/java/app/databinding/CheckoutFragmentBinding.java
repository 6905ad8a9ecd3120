/*
 * Binds a checkout screen layout to a view model that exposes three live data values: a success
 * string, an error flag and a loading flag. setViewModel stores the model and marks bit 8.
 * executeBindings then registers each live data in its slot, reads its value and pushes it to the
 * title or the loading view through BindingAdapters. Later live data changes come back through
 * onFieldChange, which sets one dirty bit per slot, so the next pass refreshes only the views that
 * depend on that slot. After construction, each change to dirtyFlags is made under the binding's
 * own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutFlagsViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

import app.databinding.adapters.BindingAdapters;

/**
 * Dirty bits 1, 2 and 4 mark changes to the success, error and loading live data (slots 0, 1 and
 * 2). Bit 8 comes from setViewModel and bit 16 from invalidateAll().
 */
public final class CheckoutFragmentBinding extends CheckoutBindingBase {
    /**
     * Maps layout view ids to slots in the array built by mapBindings. The toolbar, close button
     * and fragment container land in slots 3 to 5, while slots 0 to 2 hold the root, the title and
     * the loading view.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * A bit stays set until executeBindings copies the whole value and clears it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.toolbar, 3);
        VIEW_IDS.put(ResourceIds.iv_close_button, 4);
        VIEW_IDS.put(ResourceIds.checkout_fragment_container, 5);
    }

    public CheckoutFragmentBinding(DataBindingComponent component, @NonNull View view) {
        // Six slots cover the indexes 0 to 5 that the private constructor reads.
        this(component, view, mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private CheckoutFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 3 matches the three live data slots registered in executeBindings() and
        // handled in onFieldChange().
        super(component, view, 3, (FragmentContainerView) bindings[5], (TextView) bindings[1], (ImageView) bindings[4], (Toolbar) bindings[3], (LoadingView) bindings[2]);
        // -1 marks every bit until invalidateAll() at the end of the constructor replaces it with
        // 16.
        this.dirtyFlags = -1;
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, which is
        // where the library looks when asked for the binding of an existing view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        String str;
        boolean titleVisible;
        boolean loadingVisible;
        // The flags are taken and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits and is picked up on the next pass instead of
        // being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CheckoutFlagsViewModel checkoutFlagsViewModel = this.viewModel;
        // 0x1f covers bits 1 to 16. With none of them set nothing is read, and the three values
        // fall back to null or false.
        if ((dirty & 0x1f) != 0) {
            // 25 is 16 + 8 + 1, so a full rebind, a new view model or a success change each need
            // the success value again. With a null view model the slot is registered with null and
            // the text becomes null.
            if ((dirty & 25) != 0) {
                MutableLiveData successData = checkoutFlagsViewModel != null ? checkoutFlagsViewModel.success : null;
                // Slot 0 is what onFieldChange() maps to bit 1, so later success changes reach the
                // 25 mask.
                updateLiveDataRegistration(0, successData);

                str = successData != null ? (String) successData.getValue() : null;
            } else {
                str = null;
            }
            if ((dirty & 26) != 0) {
                MutableLiveData errorData = checkoutFlagsViewModel != null ? checkoutFlagsViewModel.error : null;
                updateLiveDataRegistration(1, errorData);

                // safeUnbox turns a missing or null Boolean into false, so an error live data with
                // no value yet gives false for the title's visibility.
                boolean errorValue = safeUnbox(errorData != null ? (Boolean) errorData.getValue() : null);
                titleVisible = errorValue;
            } else {
                titleVisible = false;
            }
            if ((dirty & 28) != 0) {
                MutableLiveData loadingData = checkoutFlagsViewModel != null ? checkoutFlagsViewModel.loading : null;
                updateLiveDataRegistration(2, loadingData);

                boolean loadingValue = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                loadingVisible = loadingValue;
            } else {
                loadingVisible = false;
            }
        } else {
            str = null;
            titleVisible = false;
            loadingVisible = false;
        }
        // The title takes its visibility from the error flag and its text from the success string,
        // and each is applied only when its own bits are dirty. For example, a success change
        // alone (dirty = 1) gives 1 & 26 = 0 and leaves the visibility untouched.
        if ((dirty & 26) != 0) {
            BindingAdapters.setVisible(this.title, titleVisible);
        }
        if ((dirty & 25) != 0) {
            BindingAdapters.setText(this.title, str);
        }
        // 28 is 16 + 8 + 4: the loading slot's bit plus the rebind and view model bits.
        if ((dirty & 28) != 0) {
            BindingAdapters.setVisible(this.loadingView, loadingVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the -1 held before invalidateAll() runs in the constructor.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single-slot bits, since 16 already falls
            // inside every mask in executeBindings().
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Slots 0, 1 and 2
        // map to bits 1, 2 and 4, and any other slot is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData liveData = (MutableLiveData) object;
                // Only fieldId 0 marks the slot dirty. Other ids return false and leave the flags
                // unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;
                }
                return false;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            }
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            // Returning true lets the base class request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckoutFlagsViewModel checkoutFlagsViewModel) {
        this.viewModel = checkoutFlagsViewModel;
        synchronized (this) {
            // Bit 8 is in all three masks, so a new model re-registers and re-reads all three live
            // data values on the next pass.
            this.dirtyFlags |= 8L;
        }

        notifyPropertyChanged(55);

        // requestRebind schedules executeBindings rather than running it here, so setter calls
        // made before the pending pass runs share that pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; the view model has to be supplied through setViewModel.
        return false;
    }
}
