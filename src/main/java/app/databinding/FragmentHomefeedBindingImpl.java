/*
 * Data binding for the home feed layout, with a SwipeRefreshLayout root and a RecyclerView found
 * through the sViewsWithIds table. It declares no variables and observes no fields, so binding
 * only tracks a dirty flag. invalidateAll sets that flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class FragmentHomefeedBindingImpl extends RefreshableListBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the recycler's ID to slot 1 of the bindings array; slot 0 holds the tagged root, which
    // the constructor reads as the SwipeRefreshLayout.
    sViewsWithIds.put(R.id.home_fragment_recycler, 1);
  }

  public FragmentHomefeedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentHomefeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    // Starts with every bit set; invalidateAll then narrows the flags to 0x2 and schedules the
    // first bind.
    this.dirtyFlags = -1L;
    swipeRefresh.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void onRefresh() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
