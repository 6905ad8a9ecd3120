/*
 * Binds the click-and-collect delivery layout of checkout: a root, a tab bar, a button container,
 * a results list and two included layouts, with visibility driven by LiveData on the view model's
 * click-and-collect state. Observer callbacks reach onFieldChange(), which sets one dirty bit and
 * returns true. setViewModel() and invalidateAll() set their own bits and request a rebind.
 * executeBindings() takes and clears the bits under the lock, reads only the holders the set bits
 * need and re-registers observers on them. It then pushes the model to both includes and updates
 * the three visibilities.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.clickcollect.model.ClickAndCollectViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

/**
 * Dirty bits: 1 showMap, 2 tab position, 4 result post code, 8 header, 16 summary, 32 search
 * results, 64 view model, 128 full rebind. Bits 0x100 to 0x2000, set in executeBindings(), record
 * which branch was taken.
 */
public final class CheckoutDeliveryBinding extends IncludeDeliveryClickAndCollectBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll() then narrows it to 128, and
     * every mask tested in executeBindings() contains bit 128.
     */
    public long dirtyFlags = -1L;

    /**
     * IncludedLayouts(6) has one slot per mapped view. Each setIncludes entry gives the parent
     * view index, the include tag, the slot for its binding and its layout. The top layout
     * included in the root (index 0) lands in bindings[4], and the map-details layout included in
     * view 2 lands in bindings[5].
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    static {
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_delivery_cc_top"}, new int[]{4}, new int[]{uk.co.ralvavio.nbrownapp.LayoutResources.include_delivery_cc_top});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"include_delivery_cc_map_details"}, new int[]{5}, new int[]{uk.co.ralvavio.nbrownapp.LayoutResources.include_delivery_cc_map_details});
    }

    public CheckoutDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no view-id map, so only tagged views and the two includes are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, null));
    }

    private CheckoutDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 tab bar, 2 button container, 3 results list, 4 top include, 5
        // map-details include.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[0], (OrderSummaryBinding) bindings[5], (CheckoutBinding2) bindings[4], (LinearLayoutCompat) bindings[2], (RecyclerView) bindings[3], (TabLayout) bindings[1]);
        // Clears the tags mapBindings() used to find these views.
        this.rootLayout.setTag(null);
        androidx.databinding.ViewDataBinding local00 = this.headerLayout;
        if (local00 != null) {
            // Registers each include as a child of this binding, so its pending work is driven
            // through this binding's passes.
            setContainedBinding(local00);
        }
        androidx.databinding.ViewDataBinding local01 = this.summaryLayout;
        if (local01 != null) {
            setContainedBinding(local01);
        }
        this.buttonContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding() return it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full pass.
        invalidateAll();
    }

    /**
     * Own bits are checked under the lock, then each include outside it. Pending work in either
     * include counts as pending here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting exactly 128 is enough for a full pass. Both includes are invalidated too, because
     * hasPendingBindings() and executeBindings() also consult them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        summaryLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Maps the local field index a holder was registered under to a dirty bit. Each handler
     * accepts only fieldId 0, a whole-value change, and returns false otherwise, so no rebind is
     * scheduled. Unknown indexes also return false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int caseId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelShowMap((MutableLiveData) object, caseId);
            case 1:
                return onChangeModelTabSelectedPos((MutableLiveData) object, caseId);
            case 2:
                return onChangeCollectAndCollectViewModelResultPostCode((MutableLiveData) object, caseId);
            case 3:
                return onChangeViewStateWrapper((CheckoutBinding2) object, caseId);
            case 4:
                return onChangeSummaryView((OrderSummaryBinding) object, caseId);
            case 5:
                return onChangeModelSearchResults((MutableLiveData) object, caseId);
        }
        return false;
    }

    private boolean onChangeModelShowMap(MutableLiveData modelShowMap, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCollectAndCollectViewModelResultPostCode(MutableLiveData collectAndCollectViewModelResultPostCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeModelTabSelectedPos(MutableLiveData modelTabSelectedPos, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewStateWrapper(CheckoutBinding2 viewStateWrapper, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeSummaryView(OrderSummaryBinding summaryView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeModelSearchResults(MutableLiveData modelSearchResults, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Passes the owner to both includes as well, so their LiveData observers follow the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 64 is in masks 0xe7, 0xe2, 0xc7, 0xc4 and 0xc0, so a new model recomputes every
     * visibility and is pushed into both includes. Property 55 is announced before the rebind is
     * requested.
     */
    @Override
    public final void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    /**
     * Example: only bit 2 is dirty because the tab moved to 1. First false sets 0x100, second true
     * sets 0x800, and the post code block is skipped. secondTabOrMapHidden becomes true, so 0x2000
     * re-reads the post code, and the container shows only if it is non-empty.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckoutViewModel viewModel = this.viewModel;
        boolean showButtonContainer = false;
        ClickAndCollectViewModel clickAndCollectState;
        boolean firstTabSelected;
        boolean secondTabSelected;
        MutableLiveData resultPostCode;
        String resultPostCodeValue;
        boolean hasResultPostCode;

        // Mask 0xe7 covers bits 1, 2, 4, 32, 64 and 128.
        if ((dirtyFlags & 0xe7L) != 0L) {
            if (viewModel != null) {
                clickAndCollectState = viewModel.getClickAndCollectState();
            } else {
                clickAndCollectState = null;
            }
            MutableLiveData tabSelectedPos;
            if (clickAndCollectState != null) {
                tabSelectedPos = clickAndCollectState.getTabSelectedPos();
            } else {
                tabSelectedPos = null;
            }
            // Passing a null holder drops the observer left from an earlier state.
            updateLiveDataRegistration(1, tabSelectedPos);
            // safeUnbox turns a missing holder or null value into 0, so with no state the first
            // tab counts as selected.
            int tabSelectedPosValue = safeUnbox(tabSelectedPos != null ? (Integer) tabSelectedPos.getValue() : null);
            // Bit 0x200 marks the first tab for the search-results read below, and 0x100 marks any
            // other position. These branch bits live only in the local copy.
            if ((dirtyFlags & 0xe2L) != 0L) {
                firstTabSelected = tabSelectedPosValue == 0;
                if (firstTabSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                firstTabSelected = false;
            }
            // Bit 0x800 marks the second tab. 0x400 marks any other position and triggers the
            // showMap read below.
            if ((dirtyFlags & 0xc7L) != 0L) {
                secondTabSelected = tabSelectedPosValue == 1;
                if (secondTabSelected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                secondTabSelected = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (clickAndCollectState != null) {
                    resultPostCode = clickAndCollectState.getResultPostCode();
                } else {
                    resultPostCode = null;
                }
                updateLiveDataRegistration(2, resultPostCode);
                if (resultPostCode != null) {
                    resultPostCodeValue = (String) resultPostCode.getValue();
                } else {
                    resultPostCodeValue = null;
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing holder or
                // value gives false.
                hasResultPostCode = !TextUtils.isEmpty(resultPostCodeValue);
            } else {
                hasResultPostCode = false;
                resultPostCode = null;
                resultPostCodeValue = null;
            }
        } else {
            secondTabSelected = false;
            hasResultPostCode = false;
            firstTabSelected = false;
            clickAndCollectState = null;
            resultPostCode = null;
            resultPostCodeValue = null;
        }
        boolean secondTabOrMapHidden;
        // Runs only when the second tab isn't selected. A missing showMap value unboxes to false,
        // which makes secondTabOrMapHidden true.
        if ((dirtyFlags & 0x400L) != 0L) {
            MutableLiveData showMap;
            if (clickAndCollectState != null) {
                showMap = clickAndCollectState.getShowMap();
            } else {
                showMap = null;
            }
            updateLiveDataRegistration(0, showMap);
            secondTabOrMapHidden = !safeUnbox(showMap != null ? (Boolean) showMap.getValue() : null);
        } else {
            secondTabOrMapHidden = false;
        }
        boolean hasSearchResults;
        // Runs only when the first tab is selected; results count when the Spanned is non-null and
        // non-empty.
        if ((dirtyFlags & 0x200L) != 0L) {
            MutableLiveData searchResults;
            if (clickAndCollectState != null) {
                searchResults = clickAndCollectState.getSearchResults();
            } else {
                searchResults = null;
            }
            updateLiveDataRegistration(5, searchResults);
            hasSearchResults = !TextUtils.isEmpty(searchResults != null ? (Spanned) searchResults.getValue() : null);
        } else {
            hasSearchResults = false;
        }
        // Keeps the results list hidden unless this pass evaluated the tab and found the first
        // one.
        if ((dirtyFlags & 0xe2L) == 0L || !firstTabSelected) {
            hasSearchResults = false;
        }
        // If the second tab is selected the flag is forced true; otherwise it keeps the negated
        // showMap from above. Example: tab 0 with showMap true gives false and bit 0x1000, so the
        // container stays hidden.
        if ((dirtyFlags & 0xc7L) != 0L) {
            if (secondTabSelected) {
                secondTabOrMapHidden = true;
            }
            if (secondTabOrMapHidden) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            secondTabOrMapHidden = false;
        }
        // the button container also needs the post code when the second tab is shown or the map is hidden
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (clickAndCollectState != null) {
                resultPostCode = clickAndCollectState.getResultPostCode();
            }
            // The 0xc4 block is skipped when only bit 1 or 2 is dirty, which leaves
            // hasResultPostCode false. Re-registering index 2 and re-reading here bases the
            // container's visibility on the current post code.
            updateLiveDataRegistration(2, resultPostCode);
            hasResultPostCode = !TextUtils.isEmpty(resultPostCode != null ? (String) resultPostCode.getValue() : resultPostCodeValue);
        }
        // Example: the second tab with a post code set shows the container; either tab with no
        // post code hides it.
        if ((dirtyFlags & 0xc7L) != 0L && secondTabOrMapHidden) {
            showButtonContainer = hasResultPostCode;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Only a new model (bit 64) or a full pass (bit 128) pushes the model into both
            // includes; LiveData changes do not.
            this.headerLayout.setViewModel(viewModel);
            this.summaryLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc7L) != 0L) {
            BindingAdapters.setVisible(this.buttonContainer, showButtonContainer);
        }
        if ((dirtyFlags & 0xe2L) != 0L) {
            BindingAdapters.setVisible(this.recyclerView, hasSearchResults);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The tab bar is shown only once a non-empty post code exists. It is not touched on
            // passes where only bit 1 or 2 is dirty.
            BindingAdapters.setVisible(this.tabLayout, hasResultPostCode);
        }

        // Runs the includes' pending work in this same pass, after any setViewModel() above, so
        // they reflect the model just pushed.
        summaryLayout.executePendingBindings();
        headerLayout.executePendingBindings();
    }

    /**
     * Returns false for every id, so the model can only be set through setViewModel().
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
