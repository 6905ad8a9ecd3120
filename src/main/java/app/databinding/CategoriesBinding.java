/*
 * Binds a shop view model to a categories layout. The view model's navigationEnabled LiveData
 * decides the info text's visibility through BindingAdapters.setVisible. Three things can change
 * the binding: setViewModel, a LiveData change routed through onFieldChange, or invalidateAll.
 * Each one sets a bit in mDirtyFlags and requests a rebind. Later, executeBindings takes and
 * clears the flags under the lock and applies the visibility again. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.shop.ShopViewModel;

public final class CategoriesBinding extends ShopListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.categoriesRecyclerView, 2);
  }

  // bit 0: navigationEnabled changed, bit 1: view model set, bit 2: full rebind
  public long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public CategoriesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: 0 is the root layout, 1 the info text passed to the superclass,
    // and 2 the recycler view keyed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot. Slot 0 holds navigationEnabled, registered in executeBindings and routed
    // by onFieldChange().
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.infoText.setTag(null);
    // Storing the binding under the library's dataBinding tag lets it be found again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This first full invalidation makes the initial pass read the view model. If none is set yet,
    // the info text is bound with false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. executeBindings treats all three bits the same through the
        // 0x7 mask, so earlier bits need not be kept.
        mDirtyFlags = 4L;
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
  public void setViewModel(@Nullable ShopViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed slot. Any other slot reports no change.
        return onChangeViewModelNavigationEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNavigationEnabled(androidx.lifecycle.MutableLiveData ViewModelNavigationEnabled, int fieldId) {
    // Only fieldId 0 marks bit 0 and returns true. Any other id leaves the flags as they are and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock. A change that arrives while the rest of
      // this method runs sets fresh bits and asks for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationEnabledBoolean0 = false;
      androidx.lifecycle.MutableLiveData viewModelNavigationEnabled = null;
      ShopViewModel viewModel = mViewModel;
      java.lang.Boolean viewModelNavigationEnabledBoolean = null;

      // 0x7 covers the view-model, LiveData and full-rebind bits, so any kind of change runs the
      // same single binding.
      if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
              // read viewModel.navigationEnabled
              viewModelNavigationEnabled = viewModel.navigationEnabled;
            }
        // Registering on every pass moves the observer from an old view model's LiveData to the
        // current one. If viewModel or its field is null, the observer is dropped.
        updateLiveDataRegistration(0, viewModelNavigationEnabled);

        if (viewModelNavigationEnabled != null) {
          // read the current value of viewModel.navigationEnabled
          viewModelNavigationEnabledBoolean = (java.lang.Boolean) viewModelNavigationEnabled.getValue();
        }

        // safeUnbox turns a null view model, a null LiveData or an unset value into false, so
        // setVisible receives false in each of those cases.
        androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationEnabledBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNavigationEnabledBoolean);
      }
      if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setVisible(this.infoText, androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationEnabledBoolean0);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as not handled, so a view model reaches this binding only through
        // setViewModel.
        return false;
    }
}
