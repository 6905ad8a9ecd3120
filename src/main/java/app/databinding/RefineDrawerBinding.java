/*
 * Data binding for a refine drawer. The drawer has a top bar, a title, a recycler view, a bottom
 * bar, a clear all control and a see products control, and the binding has no variables and
 * observes nothing. mapBindings fills eight slots from the root's view tree. The constructor
 * passes the slots to the superclass, clears layout2's tag and registers the binding on the root.
 * invalidateAll sets the one dirty bit and requests a rebind. executeBindings only clears that
 * bit, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class RefineDrawerBinding extends IncludeFilterOptionsViewBinding {
  /**
   * The superclass receives these slots in a different order. For example, slot 5 (btn_clear_all)
   * comes first and the root, slot 0, comes fifth.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.cl_facet_list_top, 1);
    sViewsWithIds.put(ResourceIds.tv_refinements_title, 2);
    sViewsWithIds.put(ResourceIds.rv_refinement_drawer_bottom_sheet, 3);
    sViewsWithIds.put(ResourceIds.cl_refine_drawer_bottom, 4);
    sViewsWithIds.put(ResourceIds.btn_clear_all, 5);
    sViewsWithIds.put(ResourceIds.btn_see_products, 6);
    sViewsWithIds.put(ResourceIds.btn_see_products_text, 7);
  }

  public long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public RefineDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private RefineDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots: onFieldChange() routes nothing. bindings[0] is the root layout; 1 to 7 come
    // from sViewsWithIds.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tag on this view so it does not stay set after binding.
    this.layout2.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1L is the only dirty bit. Calling this again before a rebind just writes the same value.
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
    // There are no expressions to apply, so executing only marks the binding as clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }
}
