/*
 * Data-binding implementation for the close-account screen. It maps two views, the root at slot 0
 * and the recycler at slot 1 via VIEW_IDS, and passes the recycler to AbstractRecyclerBinding. It
 * observes no fields and accepts no variables, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class FragmentCloseAccountBindingImpl extends AbstractRecyclerBinding {
  /**
   * Maps the recycler's resource id to slot 1 of the array that mapBindings builds.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ResourceIds.rv_close_account, 1);
  }

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true before the first bind; the
   * constructor then sets it to 2 via invalidateAll.
   */
  public long dirtyFlags = -1;
  // Whether the close-account content is loading; set by the fragment's loading observer.
  public boolean isLoading;

  public FragmentCloseAccountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array: slot 0 holds the root and slot 1 the recycler, with no
    // include layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private FragmentCloseAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (RecyclerView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil find the existing binding from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 2 is the only value this class sets; any nonzero value makes hasPendingBindings return
      // true.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero local fields, so no change notification ever reaches a
    // handler.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag is what lets hasPendingBindings turn false
      // after a pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public final void bindItems() {
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
