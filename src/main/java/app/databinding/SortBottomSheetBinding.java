/*
 * Binds a sort bottom sheet made of a title area, a scroll view and a list of sort options, with
 * no data variables. The constructor maps four slots and wraps the title slot in its own binding
 * when it is present. It then hands everything to PageBinding and requests a first pass, which
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class SortBottomSheetBinding extends PageBinding {
  /**
   * Slots 1 to 3 are listed here; slot 0, the root ConstraintLayout, is not.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_bottom_sheet_title, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.rv_sort_options, 3);
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor sets it to 1, and executeBindings
   * clears it to 0.
   */
  public long dirtyFlags = -1;

  /**
   * Four slots, 0 to 3, matching the highest mapped index.
   */
  public SortBottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // use bindings to initialize mapped tags
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SortBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title slot gets its own ZaldenexBottomSheetBinding only when that view is present;
    // otherwise null is passed.
    super(bindingComponent, root, 0 , bindings[1] != null ? ZaldenexBottomSheetBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[3], (NestedScrollView) bindings[2]);

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the library's dataBinding tag, so the binding can be
    // found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so nothing is observed and every notification is ignored.
    return false;
  }

  @Override
  protected final void executeBindings() {
    // No variable feeds any view, so the pass only clears the pending flag.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }
}
