/*
 * Binds a ConstraintLayout with a title and a body text view, both found by id and handed to
 * ShippingTextBinding. There are no binding expressions, so the dirty flag only tracks whether the
 * first bind pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class TitleBodyBinding extends ShippingTextBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // tv_title goes to boundView slot 1 and tv_body_text to slot 2, with slot 0 as the root, which
    // gives the mapBindings length of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_title, 1);
    sViewsWithIds.put(ResourceIds.tv_body_text, 2);
  }

  public long dirtyFlags = -1L;

  public TitleBodyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleBodyBinding(DataBindingComponent bindingComponent, View _root, Object[] boundView) {
    // Zero observed fields. Slot 2 (body) is passed before slot 1 (title), matching the superclass
    // parameters by position.
    super(bindingComponent, _root, 0, (androidx.appcompat.widget.AppCompatTextView) boundView[2],
        (androidx.appcompat.widget.AppCompatTextView) boundView[1]);
    ((ConstraintLayout) boundView[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class sets. executeBindings() clears it without writing to any
      // view, after which hasPendingBindings() returns false.
      dirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
