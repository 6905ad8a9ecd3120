package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public final class LoadingOverlayBinding extends RelativeLayoutBinding {
  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 1, and
   * executeBindings clears it to 0.
   */
  public long dirtyFlags = -1;

  public LoadingOverlayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, n(root, 1, null, null));
  }
  private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(library.DataBindingTags.dataBinding, this);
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

  /**
   * No observed fields are registered (count 0 is passed to super), so no change can mark this
   * binding dirty.
   */
  @Override
  public boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
