/*
 * Data binding for a promo block with a title, a description, a read more button and a spacer.
 * mapBindings places them in five slots, with the root layout at slot 0. The constructor clears
 * the root's tag, registers the binding on the root and calls invalidateAll. invalidateAll sets a
 * single dirty bit and requests a rebind, and hasPendingBindings stays true until executeBindings
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * No bound expressions. Nothing is observed, onFieldChange() returns false, executeBindings only
 * clears the dirty flags.
 */
public final class PromoBinding extends IncludePromoAppliedBinding {
  /**
   * Maps ids to slots 1 to 4. The superclass receives them in a different order: the spacer (slot
   * 4) comes first, then description, title and read more.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.tv_promo_title, 1);
    sViewsWithIds.put(ResourceIds.tv_promo_desc, 2);
    sViewsWithIds.put(ResourceIds.tv_read_more_button, 3);
    sViewsWithIds.put(ResourceIds.spacer, 4);
  }

  /**
   * Starts at -1 and becomes 1 when the constructor calls invalidateAll. hasPendingBindings treats
   * any non-zero value as pending.
   */
  public long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public PromoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
