/*
 * Data binding for a layout that holds a recycler and a loading view and has no bound variables.
 * mapBindings collects three views, and the constructor passes the list and the loader to the base
 * class. Rebinding only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class RecyclerLoadingBinding extends AbstractListLoadingBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Values are indexes into the array that mapBindings returns, sized by the count 3 below; the
    // constructor reads index 1 as the RecyclerView and index 2 as the LoadingView, leaving index
    // 0 for the ConstraintLayout.
    sViewsWithIds.put(R.id.rv_inner_Categories, 1);
    sViewsWithIds.put(R.id.view_loading, 2);
  }

  @Override
  protected final void executeBindings() {
    // With no variables to apply, a rebind only resets the flags so that hasPendingBindings
    // reports false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public RecyclerLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RecyclerLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LoadingView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setLoadingState() {
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
