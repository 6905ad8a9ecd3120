/*
 * Binds the bottom-sheet layout, which has no variables and no observed fields. The constructor
 * fills six view slots, five of them by id, casts them into the base class, tags the root with
 * this binding and schedules one binding pass. Dirty flags only record whether invalidateAll has
 * run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class BottomSheetBinding extends BaseRelativeBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0 is not listed here.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings clears it.
   */
  public long dirtyFlags = -1;

  static {
    viewIdMap.put(ResourceIds.bottomsheet_close_button, 1);
    viewIdMap.put(ResourceIds.layout_title_close_button, 2);
    viewIdMap.put(ResourceIds.bottomsheet_title_close_button, 3);
    viewIdMap.put(ResourceIds.layout_bottomsheet_container, 4);
    viewIdMap.put(ResourceIds.fragContainer, 5);
  }

  public BottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for six slots, with slots 1 to 5 taken from viewIdMap, so the indices line up with the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private BottomSheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, onFieldChange() returns false and only invalidateAll
    // marks the binding dirty.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
            (RelativeLayout) bindings[0],
            (ImageButton) bindings[3], (FrameLayout) bindings[5],
            (RelativeLayout) bindings[4], (RelativeLayout) bindings[2]);
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
