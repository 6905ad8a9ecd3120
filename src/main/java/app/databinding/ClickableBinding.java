/*
 * Data binding that mirrors a nullable Boolean onto the container's clickable flag. setValue marks
 * bit 0x1 dirty and requests a rebind. executeBindings later takes a snapshot of the flags and
 * clears them under the lock. If either the value bit or the full-invalidate bit is set, it
 * applies the unboxed value, with null treated as false.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClickableBinding extends AbstractToggleBinding {
  /**
   * Bitmask of pending work: 0x1 means the value changed and 0x2 means everything must be rebound;
   * zero means nothing is pending.
   */
  public long mDirtyFlags = -1L;

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means that a setValue racing with this call
    // leaves its bit set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean value = this.value;
    boolean valueBoolean1 = false;
    if ((dirtyFlags & 0x3L) != 0) {
      valueBoolean1 = safeUnbox(value);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.container.setClickable(valueBoolean1);
    }
  }

  public ClickableBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ClickableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0]);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Only the rebind bit is set, which is enough to pass the 0x3 mask in executeBindings().
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setValue(@Nullable java.lang.Boolean Value) {
    this.value = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
