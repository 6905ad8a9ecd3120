/*
 * Binds the address screen layout to an AddressViewModel, showing or hiding its loading view from
 * the view model's loading LiveData. The constructor maps the inflated views into slots, hands
 * them to the superclass and schedules a first rebind. Setting the view model, or a change in the
 * observed LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers the observer and pushes the unboxed value to
 * the view. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class AddressFragmentBinding extends app.databinding.AddressBinding {
  /**
   * Maps the ids of views that have no binding expression to their slots in the array mapBindings
   * fills. Slot 0 is the root and slot 1 is the loading view, which the layout tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.toolbar, 2);
    sViewsWithIds.put(ResourceIds.address_fragment_container, 3);
  }
  /**
   * Starts with every bit set, so a rebind counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x4.
   */
  public long mDirtyFlags = -1L;

  public AddressFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // Four slots: root, loading view, toolbar and fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AddressFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // The 1 is the count of observed local fields: the loading LiveData in slot 0.
    super(bindingComponent, root, 1
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (uk.co.ralvavio.nbrownapp.ui.LoadingView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingView.setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them. 0x4 alone falls inside the 0x7 mask, so the
        // next executeBindings rereads everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 55 is the view model's property id, the one setViewModel notifies.
    if (variableId == 55) {
      setViewModel((uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The OR keeps any bits already pending. 0x2 & 0x7 is nonzero, so the next pass reads
      // loading from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          // Only a whole-value change is recorded; any other field id returns false and triggers
          // no rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means changes that arrive during this pass set fresh
    // bits and get a rebind of their own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

    // All three bits feed the one output, so any of them causes the whole chain to be reread.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Slot 0 matches the single observed field given to the superclass and case 0 in
                // onFieldChange(). Passing null, with no view model, drops the observer on any
                // earlier LiveData.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        BindingAdapters.setVisible(this.loadingView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
  }
}
