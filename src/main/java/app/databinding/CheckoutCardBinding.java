/*
 * Binds a checkout view model's click-and-collect state to a postcode search card. Six LiveData
 * values fill four text views and the search input, and they choose between a placeholder layout
 * and a filled layout. Each LiveData is registered in a local slot whose changes set one low bit
 * of mDirtyFlags; replacing the view model sets 64, and invalidateAll() sets 128.
 * executeBindings() takes and clears the flags under the lock, re-reads only the values whose
 * masks match, and writes to the matching views. Typed input goes out through mCallback, which is
 * attached as the input's text watcher on a full rebind.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.clickcollect.model.ClickAndCollectViewModel;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public final class CheckoutCardBinding extends ClickAndCollectBinding {
    /**
     * Values 8 to 12 are slots in the 13-entry array from mapBindings(...) and must match the
     * casts in the private constructor. Slots 1 to 7 hold the bound views, and slot 0 holds the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Passed as the last argument of setTextWatcher(...), which calls it as the input's text
     * changes. It is attached only during a pass that has bit 128 set.
     */
    public final PostcodeSearchTextListener mCallback = new PostcodeSearchTextListener(this);
    /**
     * Starts with every bit set. The constructor's invalidateAll() narrows it to 128.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_cc_title, 8);
        sparseIntArray.put(ResourceIds.til_cc_postcode_search, 9);
        sparseIntArray.put(ResourceIds.btn_cc_postcode_search, 10);
        sparseIntArray.put(ResourceIds.btn_cc_use_my_location, 11);
        sparseIntArray.put(ResourceIds.btn_cc_use_my_location2, 12);
    }

    public CheckoutCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change flagged while this pass runs is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckoutViewModel checkoutViewModel = this.viewModel;
        String enterPostcodeTitle;
        Spanned searchResults;
        String tryAnotherPostcode;
        String noResultFound;
        String searchInputText;
        boolean hasResultPostCode;
        boolean noResultPostCode;
        // 255 covers bits 1 to 128. With no bits set, every value keeps its default and every
        // later check fails, so no view is written.
        if ((255 & dirtyFlags) != 0) {
            ClickAndCollectViewModel clickAndCollectViewModel;
            // With no view model the state is null. Each read below then passes null to
            // updateLiveDataRegistration(...), which drops that slot's observer, and the read
            // yields null or false.
            if (checkoutViewModel != null) {
                clickAndCollectViewModel = checkoutViewModel.getClickAndCollectState();
            } else {
                clickAndCollectViewModel = null;
            }
            // Each mask is one LiveData bit plus 64|128: 193 adds bit 1, 194 adds 2, 196 adds 4,
            // 200 adds 8, 208 adds 16 and 224 adds 32. So a new model or a full rebind re-reads
            // every value.
            if ((dirtyFlags & 193) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getEnterPostcodeTitle() : null;
                // Local field n pairs with bit 1<<n in onFieldChange(), so field 0 maps to 1 and
                // field 5 maps to 32.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    enterPostcodeTitle = (String) liveData.getValue();
                } else {
                    enterPostcodeTitle = null;
                }
            } else {
                enterPostcodeTitle = null;
            }
            if ((dirtyFlags & 194) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getPostcodeSearchInput() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    searchInputText = (String) liveData.getValue();
                } else {
                    searchInputText = null;
                }
            } else {
                searchInputText = null;
            }
            if ((dirtyFlags & 196) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getNoResultFound() : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    noResultFound = (String) liveData.getValue();
                } else {
                    noResultFound = null;
                }
            } else {
                noResultFound = null;
            }
            if ((dirtyFlags & 200) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getResultPostCode() : null;
                updateLiveDataRegistration(3, liveData);
                // TextUtils.isEmpty is true for null and for "", so a missing LiveData, an unset
                // value or an empty string shows the placeholder state. Any non-empty postcode
                // sets hasResultPostCode instead.
                boolean isEmpty = TextUtils.isEmpty(liveData != null ? (String) liveData.getValue() : null);
                noResultPostCode = isEmpty;
                hasResultPostCode = !isEmpty;
            } else {
                hasResultPostCode = false;
                noResultPostCode = false;
            }
            if ((dirtyFlags & 208) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getTryAnotherPostcode() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    tryAnotherPostcode = (String) liveData.getValue();
                } else {
                    tryAnotherPostcode = null;
                }
            } else {
                tryAnotherPostcode = null;
            }
            if ((dirtyFlags & 224) != 0) {
                androidx.lifecycle.MutableLiveData liveData = clickAndCollectViewModel != null ? clickAndCollectViewModel.getSearchResults() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    searchResults = (Spanned) liveData.getValue();
                } else {
                    searchResults = null;
                }
            } else {
                searchResults = null;
            }
        } else {
            searchResults = null;
            enterPostcodeTitle = null;
            noResultPostCode = false;
            hasResultPostCode = false;
            searchInputText = null;
            noResultFound = null;
            tryAnotherPostcode = null;
        }
        if ((dirtyFlags & 200) != 0) {
            // Whenever this check passes, both flags come from the same isEmpty result, so the
            // placeholder and filled layouts always get opposite visibility arguments.
            BindingAdapters.setVisible(this.postcodePlaceholderLayout, noResultPostCode);
            BindingAdapters.setVisible(this.postcodeFilledLayout, hasResultPostCode);
        }
        if ((dirtyFlags & 194) != 0) {
            // Runs when the search-input LiveData changed, the model was replaced, or on a full
            // rebind. A null value is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeSearchInput, searchInputText);
        }
        // Runs only on bit 128. invalidateAll() sets it and setViewModel never does, so the listener
        // is not attached again when the model changes.
        if ((dirtyFlags & 128) != 0) {
            BindingAdapters.addInputFilter(this.postcodeSearchInput, Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeSearchInput, null, null, null, this.mCallback);
        }
        if ((dirtyFlags & 193) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPostcodeTitleText, enterPostcodeTitle);
        }
        if ((dirtyFlags & 196) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noResultFoundText, noResultFound);
        }
        if ((dirtyFlags & 224) != 0) {
            // searchResults is a Spanned, so it reaches the text view as a CharSequence and keeps
            // any spans it carries.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultsText, searchResults);
        }
        if ((dirtyFlags & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tryAnotherPostcodeText, tryAnotherPostcode);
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
            // This assigns rather than ORs. Since 128 is in every mask, nothing pending is lost:
            // the next pass re-reads all six values and reattaches the filter and the watcher.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n maps to bit 1<<n, matching updateLiveDataRegistration(n, ...).
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 1L);
            case 1:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 2L);
            case 2:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 4L);
            case 3:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 8L);
            case 4:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 16L);
            case 5:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId, 32L);
            default:
                return false;
        }
    }

    // Marks the given dirty flag when the observed value itself changed.
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId, long flag) {
        // LiveData changes arrive with field id 0. Any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public final void setViewModel(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
        synchronized (this) {
            // 64 is in all six read masks, so every LiveData is re-read and re-registered against
            // the new model's click-and-collect state.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private CheckoutCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 6 is the number of local fields, one for each LiveData read in executeBindings().
        super(bindingComponent, view, 6, (AppCompatButton) objArr[10], (AppCompatButton) objArr[11], (AppCompatButton) objArr[12], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[3], (TextInputEditText) objArr[2], (TextInputLayout) objArr[9], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[7]);
        this.postcodePlaceholderLayout.setTag(null);
        this.postcodeFilledLayout.setTag(null);
        this.postcodeSearchInput.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.enterPostcodeTitleText.setTag(null);
        this.noResultFoundText.setTag(null);
        this.searchResultsText.setTag(null);
        this.tryAnotherPostcodeText.setTag(null);
        // Stores this binding on the root view under the data-binding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 128, so the first pass reads all six values and attaches the input filter and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; the view model is supplied only through setViewModel().
        return false;
    }
}
