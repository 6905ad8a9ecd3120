/*
 * Binds a refinement see-all drawer layout that has no data variables. It maps eleven views into a
 * CardListBinding and keeps the dirty-flag bookkeeping that ViewDataBinding expects, but
 * executeBindings only clears the flags and writes nothing to the views. Construction maps the
 * views, clears the root tag, registers the binding on the root and requests a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class RefinementDrawerSeeAllBinding extends CardListBinding {
  /**
   * Maps ten layout ids to slots 1 to 10. Slot 0 is not listed and is read as the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_see_all_top, 1);
    sViewsWithIds.put(R.id.btn_refinements_back, 2);
    sViewsWithIds.put(R.id.tv_facet_title, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.rv_refinement_drawer_see_all_checkboxes, 5);
    sViewsWithIds.put(R.id.rg_refinement_drawer_see_all_radio_group_container, 6);
    sViewsWithIds.put(R.id.rg_refinement_drawer_see_all_radio_group, 7);
    sViewsWithIds.put(R.id.button_area_bottom, 8);
    sViewsWithIds.put(R.id.btn_clear, 9);
    sViewsWithIds.put(R.id.btn_apply, 10);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;

  /**
   * Eleven slots, 0 to 10, matching the highest mapped index.
   */
  public RefinementDrawerSeeAllBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // use bindings to initialize mapped tags
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private RefinementDrawerSeeAllBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Views go to CardListBinding in its
    // parameter order: for example, slot 10 goes first as a CardView and slot 0 last as the root.
    // Each cast must match the view type in the layout.
    super(bindingComponent, root, 0 , (CardView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (RadioGroup) bindings[7], (NestedScrollView) bindings[6], (RecyclerView) bindings[5], (AppCompatTextView) bindings[3], (View) bindings[4], (ConstraintLayout) bindings[0]);

    // Removes the mapping tag from the root layout after it has been read.
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves one pass pending, so hasPendingBindings reports true until executeBindings runs.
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
    // No local fields are registered, so there is no change to react to.
    return false;
  }

  @Override
  protected final void executeBindings() {
    // Only resets the flags under the lock; no view depends on a variable, so none is touched.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
