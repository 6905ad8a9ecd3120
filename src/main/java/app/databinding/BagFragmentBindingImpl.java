/*
 * Connects the bag screen's views to a BagViewModel. The constructor maps views into slots and
 * marks everything dirty. setViewModel and LiveData changes (through onFieldChange) set dirty bits
 * and request a rebind. executeBindings then takes and clears the bits and reapplies only the view
 * groups whose mask matches. The included wishlist binding receives the same view model and
 * lifecycle owner, is invalidated with this binding, counts toward pending bindings and is
 * executed at the end of each pass.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;

/**
 * Binding for fragment_bag, built by DataBinderMapperImpl. The view model's loading, empty-bag and
 * checkout-enabled flags drive the progress layout, the empty/content layouts and the checkout button.
 */
public final class BagFragmentBindingImpl extends BagFragmentBinding {
  /**
   * Maps each view id to its slot in the bindings array; the constructor casts slots 1 to 12.
   */
  public static final SparseIntArray sViewsWithIds;
  /** The empty bag's content (empty_bag) is included in ll_empty_bag, slot 6, and bound in slot 13. */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(14);

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_bag_error, 1);
    sViewsWithIds.put(R.id.tv_bag_title, 2);
    sViewsWithIds.put(R.id.rv_bag_items, 3);
    sViewsWithIds.put(R.id.srl_bag, 4);
    sViewsWithIds.put(R.id.btn_bag_checkout, 5);
    sViewsWithIds.put(R.id.ll_empty_bag, 6);
    sViewsWithIds.put(R.id.cl_bag_content, 7);
    sViewsWithIds.put(R.id.ll_bag_footer, 8);
    sViewsWithIds.put(R.id.rl_bag_progress, 9);
    sViewsWithIds.put(R.id.tv_bag_total_price, 10);
    sViewsWithIds.put(R.id.btn_bag_help, 11);
    sViewsWithIds.put(R.id.btn_bag_retry, 12);
    sIncludes.setIncludes(6, new String[]{"empty_bag"}, new int[]{13}, new int[]{R.layout.empty_bag});
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to the
   * invalidate-all bit, which every group mask in executeBindings includes.
   */
  public long mDirtyFlags = -1;

  public BagFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills a 14-slot array: slot 0 is the root, slots 1 to 12
    // are the views with ids, and slot 13 is the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private BagFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields: isLoading (0), isBagEmpty (1), isCheckoutEnabled (2).
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , null
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , null
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (BagWishlistBinding) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    this.emptyBagLayout.setTag(null);
    setContainedBinding(this.bagWishlist);
    // Tagging the root with this binding lets a later lookup on the root return this instance
    // instead of binding the view again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 is the invalidate-all flag from the mapping below.
      mDirtyFlags = 0x10L;
    }
    bagWishlist.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also counts, so this returns true while the wishlist binding is
    // dirty even if this one is clean.
    return bagWishlist.hasPendingBindings();
  }

  @Override
  public final void setViewModel(@Nullable BagViewModel viewModel) {
    this.viewModel = viewModel;
    bagWishlist.setBagViewModel(viewModel);
    synchronized(this) {
      // Only the view-model bit is set. The masks 0x19, 0x1a and 0x1c each contain 0x8, so every
      // group re-reads its LiveData on the next pass.
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bagWishlist.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are accepted; the view model is set only through setViewModel.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // field id 0 stands for a change of every property
    if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
      synchronized(this) {
        // For example, a change to isBagEmpty (local field 1) sets 1 << 1 = 0x2, which only the
        // 0x1a group tests.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a change that arrives during this pass sets
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BagViewModel viewModel = this.viewModel;
    MutableLiveData<Boolean> isLoading = null;
    MutableLiveData<Boolean> isBagEmpty = null;
    MutableLiveData<Boolean> isCheckoutEnabled = null;
    // With no view model, all three LiveData stay null and safeUnbox yields false. The progress
    // and empty layouts get false, the content layout gets true and checkout is disabled.
    if (viewModel != null) {
      isLoading = viewModel.isLoading();
      isBagEmpty = viewModel.isBagEmpty();
      isCheckoutEnabled = viewModel.isCheckoutEnabled();
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Re-registers on the current LiveData, so the LiveData of a replaced view model stops
      // triggering this binding. Observation needs a lifecycle owner to be set.
      updateLiveDataRegistration(0, isLoading);
      BindingAdapters.setVisible(this.progressLayout,
          safeUnbox(isLoading != null ? isLoading.getValue() : null));
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      updateLiveDataRegistration(1, isBagEmpty);
      boolean empty = safeUnbox(isBagEmpty != null ? isBagEmpty.getValue() : null);
      BindingAdapters.setVisible(this.emptyBagLayout, empty);
      BindingAdapters.setVisible(this.contentLayout, !empty);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      updateLiveDataRegistration(2, isCheckoutEnabled);
      this.checkoutButton.setEnabled(
          safeUnbox(isCheckoutEnabled != null ? isCheckoutEnabled.getValue() : null));
    }
    // Runs the include's pending bindings in the same pass, after this binding's own views.
    executeBindingsOn(bagWishlist);
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isBagEmpty
        flag 2 (0x4L): viewModel.isCheckoutEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
