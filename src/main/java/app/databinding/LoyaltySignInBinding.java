/*
 * Binds the loyalty sign-in screen so an info box's visibility follows the view model's signed-in
 * LiveData. Three dirty bits lead to one path: 1 when the observed LiveData changes, 2 when a view
 * model is set, and 4 from invalidateAll. Any of them makes executeBindings fetch the LiveData
 * again, re-register it as local field 0, and pass its unboxed value to setVisible.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp.SignInViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public final class LoyaltySignInBinding extends SignInUpBinding {
    /**
     * Maps view ids to mapBindings slots 2 to 7. Slot 0, the root, and slot 1, the info box, are
     * not in this map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_loyalty_sign_in_banner, 2);
        sparseIntArray.put(R.id.tv_you_need_to_be_signed_in, 3);
        sparseIntArray.put(R.id.already_have_account, 4);
        sparseIntArray.put(R.id.btn_sign_in_loyalty, 5);
        sparseIntArray.put(R.id.no_account_no_problem, 6);
        sparseIntArray.put(R.id.btn_create_account_loyalty, 7);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the signed-in LiveData, is observed, so any other id reports no
        // change.
        return onChangeSignedInState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeSignedInState(androidx.lifecycle.MutableLiveData signedInState, int fieldId) {
        // A change with fieldId 0 sets bit 1 and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                long flags = dirtyFlags;
                dirtyFlags = 1 | flags;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            long flags = dirtyFlags;
            dirtyFlags = 2 | flags;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns bit 4 instead of adding it, which is enough as executeBindings() treats bits 1,
            // 2 and 4 alike.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        boolean signedIn;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignInViewModel viewModel = this.viewModel;
        if ((flags & 7) != 0) {
            androidx.lifecycle.MutableLiveData signedInState = viewModel != null ? viewModel.getSignedInState() : null;
            // Registering again on each pass moves the observer to the current view model's
            // LiveData, so replacing the view model stops updates from the old one.
            updateLiveDataRegistration(0, signedInState);
            // A null view model, a null LiveData or a null value all give false through safeUnbox.
            signedIn = safeUnbox(signedInState != null ? (Boolean) signedInState.getValue() : null);
        } else {
            signedIn = false;
        }
        if ((flags & 7) != 0) {
            BindingAdapters.setVisible(this.infoBox, signedIn);
        }
    }

    private LoyaltySignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes match viewIdMap. A localFieldCount of 1 reserves the slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[4], (AppCompatButton) bindings[5], (AppCompatButton) bindings[7], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (CloseableInfoBoxView) bindings[1]);
        // All bits set until invalidateAll() replaces them with 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.infoBox.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public LoyaltySignInBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills eight slots, using viewIdMap for views found by id and no included
        // layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value can be set by id; the view model is supplied through setViewModel.
        return false;
    }
}
