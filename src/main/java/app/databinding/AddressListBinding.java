/*
 * Binds a layout with an add-address button, a title and a list, and has no variables or observed
 * fields, so a rebind only clears its dirty flags. The constructor maps the root and three child
 * views into the superclass fields, tags the root with this binding and marks everything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class AddressListBinding extends ReviewListBinding {
  /**
   * Maps each child view's resource id to its slot in the array that mapBindings fills; slot 0
   * holds the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.btn_add_address, 1);
    sViewsWithIds.put(ResourceIds.tv_address_title, 2);
    sViewsWithIds.put(ResourceIds.rv_address_list, 3);
  }

  public long mDirtyFlags = -1;

  public AddressListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: button from slot 1,
    // root from 0, list from 3, title from 2. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.contentLayout.setTag(null);
    // Stores this binding on the root under the data binding tag id so it can be looked up from
    // the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets; hasPendingBindings reports true until
        // executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void refresh() {
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be set through this call.
        return false;
    }
}
