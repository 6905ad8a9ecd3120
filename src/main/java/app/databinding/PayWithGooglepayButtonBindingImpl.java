/*
 * Binds a button layout that has no variables or observed fields. The constructor maps the single
 * root slot, tags the root with this binding and schedules one binding pass. That pass does
 * nothing but clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class PayWithGooglepayButtonBindingImpl extends RelativeLayoutBinding {
  public long dirtyFlags = -1;

  public PayWithGooglepayButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map, so bindings[0] is the only entry, cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private PayWithGooglepayButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0]);
    this.googlePayButton.setTag(null);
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
