/*
 * Binds the home screen layout, with its tab layout, pager and review prompt, to a HomeViewModel,
 * and keeps the tab layout's visibility in step with the view model's isTabSelected LiveData.
 * Changes arrive either through setHomeViewModel or from the observed LiveData; each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, rereads the LiveData, registers it again as local field 0 and applies the unboxed value to
 * the tab layout.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.home.HomeViewModel;

public final class HomeFragmentBinding extends HomeTabsBinding {
  /**
   * The pager and review prompt are found by id into slots 2 and 3; slot 0 is the root and slot 1
   * the tab layout, which is not listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.viewPager, 2);
    sViewsWithIds.put(ResourceIds.home_fragment_review_prompt, 3);
  }

  /**
   * Starts at -1, which the constructor's invalidateAll call replaces with 0x4.
   */
  public long mDirtyFlags = -1;

  public HomeFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count: the one observed field, isTabSelected, is local field id 0 in
    // onFieldChange().
    super(bindingComponent, root, 1
        , (uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (uk.co.ralvavio.nbrownapp.ui.CustomViewPager) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tabLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x4 alone already makes executeBindings run every
        // binding.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setHomeViewModel(HomeViewModel HomeViewModel) {
    // Sets flag 0x2 so the next executeBindings() rereads the view model.
    this.homeViewModel = HomeViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the isTabSelected LiveData registered in executeBindings, is handled;
    // any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeViewModelIsTabSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeViewModelIsTabSelected(androidx.lifecycle.MutableLiveData HomeViewModelIsTabSelected,
      int fieldId) {
    // field id 0 stands for a change of every property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class the change matters, so it schedules a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step keeps any flag set while the bindings run for the
      // next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel homeViewModel = this.homeViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsTabSelectedGetValue = false;
    androidx.lifecycle.MutableLiveData homeViewModelIsTabSelected = null;

    // 0x7 covers all three flags, so a LiveData change, a new view model or invalidateAll each
    // lead to a reread.
    if ((dirtyFlags & 0x7L) != 0) {
        if (homeViewModel != null) {
          // read homeViewModel.isTabSelected
          homeViewModelIsTabSelected = homeViewModel.isTabSelected;
        }
        // Registers the current LiveData, or none when the view model is null, as local field 0,
        // so later value changes reach onFieldChange with that id.
        updateLiveDataRegistration(0, homeViewModelIsTabSelected);

        // safeUnbox turns a null LiveData or null value into false; for example, before
        // setHomeViewModel is called homeViewModel is null and false goes to setVisible.
        androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsTabSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelIsTabSelected != null ? (Boolean) homeViewModelIsTabSelected.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setVisible(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsTabSelectedGetValue);
    }
  }
  /* flag mapping
        flag 0 (0x1L): homeViewModel.isTabSelected
        flag 1 (0x2L): homeViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id; the view model is set only through setHomeViewModel.
        return false;
    }
}
