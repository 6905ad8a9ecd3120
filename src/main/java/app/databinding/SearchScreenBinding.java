/*
 * Binds the product search screen to a SearchViewModel through three observed LiveData booleans.
 * isActive drives recentSearches, isLoading drives emptyText, and hasResults shows or hides
 * recentSearchesContainer. setViewModel and the LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of the flags, re-registers each
 * affected LiveData and updates only the views whose bits are set. A null view model or null
 * LiveData value unboxes to false.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesView;
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchViewModel;

public final class SearchScreenBinding extends ProductSearchBinding {

    /**
     * Slots 4 to 9 come from these ids. Slots 0 to 3 hold the root, recentList, recentSearches and
     * recentSearchesContainer, which are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.voice, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.zero_state_product_search, 9);
    }

    /**
     * Assigned from slot 3 after the super call, and shown or hidden according to hasResults.
     */
    @NonNull
    public final LinearLayoutCompat recentSearchesContainer;

    public SearchScreenBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 slots: the root plus views 1 to 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objectArrays) {
        // localFieldCount 3 reserves live-data slots 0 to 2, matching the
        // updateLiveDataRegistration calls and the cases in onFieldChange().
        super(bindingComponent, view, 3, (AppCompatImageView) objectArrays[6], (RecyclerView) objectArrays[1],
                (RecentSearchesView) objectArrays[2], (ConstraintLayout) objectArrays[0], (SearchView) objectArrays[5],
                (ConstraintLayout) objectArrays[4], (View) objectArrays[8], (AppCompatImageView) objectArrays[7],
                (AppCompatTextView) objectArrays[9]);
        // Starts fully dirty; invalidateAll below narrows the flags to the full-rebind value 16.
        mDirtyFlags = -1L;
        recentSearchesContainer = (LinearLayoutCompat) objectArrays[3];
        // After mapping, the tags on the bound views are cleared.
        recentSearchesContainer.setTag(null);
        recentList.setTag(null);
        recentSearches.setTag(null);
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long isLoadingViewVisibility;
        boolean hasResultsSRecyclerViewVisible, showRecentSearchesLayout, areResultVisibleBackgroundVisible;
        int resultsLayoutVisibility;
        SearchViewModel viewModelIsLoading;
        MutableLiveData<Boolean> isLoading, hasResults, isActive;
        synchronized ((Object) this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for the next one.
            isLoadingViewVisibility = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModelIsLoading holds the whole view model. It is read once, so all three values in
        // this pass come from the same instance.
        viewModelIsLoading = viewModel;
        isLoading = null;
        // Defaults are false when the view model or a value is null. The visibility default 0
        // equals View.VISIBLE but is only applied after being recomputed below.
        hasResultsSRecyclerViewVisible = false;
        showRecentSearchesLayout = false;
        areResultVisibleBackgroundVisible = false;
        resultsLayoutVisibility = 0;
        // 0x1f covers all five dirty bits, so nothing is read when no bit is set.
        if ((0x1fL & isLoadingViewVisibility) != 0L) {
            // 0x19 is isActive's own bit 0x1 plus the view-model bit 0x8 and full-rebind bit 0x10,
            // so a new view model or invalidateAll re-reads isActive too.
            if ((isLoadingViewVisibility & 0x19L) != 0L) {
                if (viewModelIsLoading != null) {
                    isActive = viewModelIsLoading.isActive;
                } else {
                    isActive = null;
                }
                // Slot 0 is pointed at the current isActive, so its later changes arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, isActive);
                // safeUnbox turns a null LiveData or null value into false. For example, with no
                // view model set, recentSearches is made not visible.
                boolean safeUnboxIsActive = ViewDataBinding.safeUnbox(isActive != null ? isActive.getValue() : null);
                areResultVisibleBackgroundVisible = safeUnboxIsActive;
            }
            // 0x1a is isLoading's bit 0x2 plus 0x8 and 0x10.
            if ((isLoadingViewVisibility & 0x1aL) != 0L) {
                if (viewModelIsLoading != null) {
                    // No else branch is needed here because isLoading was preset to null above.
                    isLoading = viewModelIsLoading.isLoading;
                }
                updateLiveDataRegistration(1, isLoading);
                boolean safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                hasResultsSRecyclerViewVisible = safeUnboxIsLoading;
            }
            // 0x1c is hasResults' bit 0x4 plus 0x8 and 0x10. For example, setViewModel leaves the
            // flags at 0x8, and 0x8 & 0x1c is non-zero, so all three branches run.
            if ((isLoadingViewVisibility & 0x1cL) != 0L) {
                if (viewModelIsLoading != null) {
                    hasResults = viewModelIsLoading.hasResults;
                } else {
                    hasResults = null;
                }
                updateLiveDataRegistration(2, hasResults);
                boolean safeUnboxHasResults = ViewDataBinding.safeUnbox(hasResults != null ? hasResults.getValue() : null);
                if ((isLoadingViewVisibility & 0x1cL) != 0L) {
                    isLoadingViewVisibility |= safeUnboxHasResults ? 0x40L : 0x20L;
                }
                showRecentSearchesLayout = safeUnboxHasResults;
                // The container shows only while hasResults is true.
                resultsLayoutVisibility = showRecentSearchesLayout ? View.VISIBLE : View.GONE;
            }
        }
        // This mask matches the hasResults branch above, so resultsLayoutVisibility has always
        // been recomputed by the time it is applied here.
        if ((0x1cL & isLoadingViewVisibility) != 0L) {
            recentSearchesContainer.setVisibility(resultsLayoutVisibility);
        }
        if ((isLoadingViewVisibility & 0x1aL) != 0L) {
            // isLoading is the fragment's no-recent-searches state: it shows the empty text, while the suggestions list
            // follows its container (hasResults).
            BindingAdapters.setVisible(emptyText, hasResultsSRecyclerViewVisible);
        }
        // recentSearches follows isActive directly; with 0x19 it also refreshes on a new view
        // model or full rebind.
        if ((isLoadingViewVisibility & 0x19L) != 0L) {
            BindingAdapters.setVisible(recentSearches, areResultVisibleBackgroundVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            // True while any bit is set, for example after setViewModel and until the next
            // executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so all three values
            // and views refresh.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected final boolean onFieldChange(int variableId, Object observable, int changedId) {
        boolean changedFlag;
        changedFlag = false;
        // variableId here is the local field slot given to updateLiveDataRegistration: 0 isActive,
        // 1 isLoading, 2 hasResults. Any other slot returns false.
        switch (variableId) {
            case 0x0:
                return this.onChangeViewModelIsActive((MutableLiveData) observable, changedId);
            case 0x2:
                return this.onChangeViewModelHasResults((MutableLiveData) observable, changedId);
            case 0x1:
                return this.onChangeViewModelIsLoading((MutableLiveData) observable, changedId);
        }
        return changedFlag;
    }

    private boolean onChangeViewModelIsActive(MutableLiveData isActive, int localFieldId) {
        switch (localFieldId) {
            // Only changedId 0 marks the binding dirty; any other value leaves the flags untouched
            // and returns false.
            case 0:
                synchronized ((Object) this) {
                    // Bit 0x1 selects the isActive branch. Returning true reports that a rebind is
                    // needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasResults(MutableLiveData hasResults, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized ((Object) this) {
                    // Bit 0x4 selects the hasResults branch and the container's visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData isLoading, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized ((Object) this) {
                    // Bit 0x2 selects the isLoading branch, which sets emptyText.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        // The field is set before the flag, so the rebind that follows reads the new view model.
        this.viewModel = viewModel;
        synchronized ((Object) this) {
            // Bit 0x8 is in all three masks, so a new view model re-reads and re-registers all
            // three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    // Bits 0-2: observed live data, bit 3: view model, bit 4: full rebind.
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the view model can only be set through setViewModel.
        return false;
    }
}
