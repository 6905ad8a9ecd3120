/*
 * Binds the loyalty landing layout to its view model by showing or hiding five views according to
 * the current loyalty state. setViewModel stores the model and sets a dirty bit. executeBindings
 * then reads the model's sign-in LiveData, registers it in observer slot 0 and turns its value
 * into three visibility flags. Later LiveData updates come back through onFieldChange, which sets
 * another bit and triggers a new pass. All dirty bits are shared under the instance lock.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty2.LoyaltyState;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyLandingViewModel;

public final class FragmentLoyaltyBindingImpl extends LoyaltyBinding {
  /**
   * Slots 6 to 8 are found by id. Slots 0 to 5 are left for mapBindings to fill from the layout's
   * binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bits: 0x1 means the LiveData changed, 0x2 means a view model was set, 0x4 means full
   * invalidation. The field holds -1 until the constructor's invalidateAll sets it to 4.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(ResourceIds.rv_loyalty, 6);
    viewIdMap.put(ResourceIds.container_left_side, 7);
    viewIdMap.put(ResourceIds.btn_join_loyalty, 8);
  }

  public FragmentLoyaltyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private FragmentLoyaltyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: slot 0 is the sign-in LiveData, matching updateLiveDataRegistration(0,
    // ...) and case 0 in onFieldChange().
    super(bindingComponent, root, 1, (AppCompatButton) bindings[8],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[5],
            (LinearLayoutCompat) bindings[7],
            (ConstraintLayout) bindings[1],
            (RecyclerView) bindings[6],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[4]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.contentLayout.setTag(null);
    ConstraintLayout rootContentLayout = (ConstraintLayout) bindings[0];
    rootContentLayout.setTag(null);
    this.emptyView.setTag(null);
    this.footerView.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoyaltyLandingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Only marks the model bit; the views are updated later in executeBindings, not here.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSignInStateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSignInStateLiveData(androidx.lifecycle.MutableLiveData viewModelSignInStateLiveData,
      int fieldId) {
    switch (fieldId) {
      // LiveData changes are reported with fieldId 0. Returning true tells the framework a rebind
      // is needed.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that lands during this pass sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LoyaltyLandingViewModel viewModel = this.mViewModel;
    boolean viewModelLoyaltyStateNotSignedIn = false;
    boolean viewModelLoyaltyStateNotHasLoyalty = false;
    boolean viewModelLoyaltyStateSignedInOnDifferentBrand = false;
    androidx.lifecycle.MutableLiveData viewModelSignInStateLiveData = null;
    LoyaltyState viewModelLoyaltyState = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.signInStateLiveData
          viewModelSignInStateLiveData = viewModel.getSignInStateLiveData();
        }
        // Runs even with a null model, because registering null drops the observer on any earlier
        // LiveData.
        updateLiveDataRegistration(0, viewModelSignInStateLiveData);

        if (viewModelSignInStateLiveData != null) {
          viewModelLoyaltyState = (LoyaltyState) viewModelSignInStateLiveData.getValue();
        }

        // Example: SIGNED_IN_ON_DIFFERENT_BRAND gives notSignedIn false, differentBrand true and
        // notHasLoyalty true. So titleView and emptyView get false, while subtitleView,
        // contentLayout and footerView get true. A null model or a null value leaves all three
        // flags false.
        viewModelLoyaltyStateSignedInOnDifferentBrand = (viewModelLoyaltyState) == (LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND);
        boolean viewModelLoyaltyStateNotNull = (viewModelLoyaltyState) != (null);
        viewModelLoyaltyStateNotSignedIn = (viewModelLoyaltyState) == (LoyaltyState.NOT_SIGNED_IN);
        // a known state other than SIGNED_IN_HAS_LOYALTY
        viewModelLoyaltyStateNotHasLoyalty = ((viewModelLoyaltyState) != (LoyaltyState.SIGNED_IN_HAS_LOYALTY)) & (viewModelLoyaltyStateNotNull);
    }
    // Every dirty bit reaches this block, so all five views are refreshed on each pass. Views that
    // share a flag always receive the same value.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setVisible(this.titleView, viewModelLoyaltyStateNotSignedIn);
      BindingAdapters.setVisible(this.subtitleView, viewModelLoyaltyStateSignedInOnDifferentBrand);
      BindingAdapters.setVisible(this.contentLayout, viewModelLoyaltyStateNotHasLoyalty);
      BindingAdapters.setVisible(this.emptyView, viewModelLoyaltyStateNotSignedIn);
      BindingAdapters.setVisible(this.footerView, viewModelLoyaltyStateSignedInOnDifferentBrand);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
