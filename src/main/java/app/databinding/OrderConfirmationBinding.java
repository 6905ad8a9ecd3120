/*
 * Concrete data binding for the order confirmation layout, whose single bound child is a
 * RecyclerView. The constructor maps views by id, tags the root with this binding and marks the
 * binding dirty. setVariable accepts no variable, and executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class OrderConfirmationBinding extends RecyclerBindingBase {
  /**
   * Maps the list's view id to slot 1 of the bindings array; slot 0 holds the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.rv_order_confirmation, 1);
  }

  // it is used to drive the dirty flags for binding expressions.
  public long mDirtyFlags = -1L;

  public OrderConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots are allocated: one for the root and one for the single id in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private OrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the data binding library find the existing binding
    // for this view later instead of creating another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the only bit this binding sets, so hasPendingBindings reports true until
          // executeBindings resets the flags to 0.
          mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void updateBindings() {
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this layout accepts no variable.
        return false;
    }
}
