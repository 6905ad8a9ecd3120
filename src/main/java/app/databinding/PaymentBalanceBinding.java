package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class PaymentBalanceBinding extends PromoCodeBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ll_balance, 2);
    sViewsWithIds.put(ResourceIds.tv_balance, 3);
    sViewsWithIds.put(ResourceIds.tv_balance_after_payment, 4);
  }

  /**
   * Bits: 0x1 selectedPromoCode changed, 0x2 isApplyingPromoCode changed, 0x8 full rebind from
   * invalidateAll(), 0x10 and 0x20 branch markers set in executeBindings(). -1L marks all pending.
   */
  public long mDirtyFlags = -1L;

  public PaymentBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private PaymentBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 matches the two observed local fields, ids 0 and 1, handled in onFieldChange().
    super(bindingComponent, root, 2
        , (AppCompatButton) bindings[1]
        , (LinearLayout) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    // Index 1 is not in sViewsWithIds. The apply button is the only child whose tag is reset,
    // being the view executeBindings() updates.
    this.applyButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only fieldId 0 marks a field dirty. Any other fieldId, or a localFieldId beyond 1, returns
    // false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      androidx.lifecycle.MutableLiveData isApplyingPromoCode = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    androidx.lifecycle.MutableLiveData selectedPromoCode = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copied and cleared under the lock, so changes arriving during this pass set fresh bits for
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // 0xf covers bits 0 to 3. After invalidateAll(), 0x8 & 0xf = 8, so the whole update runs.
    long changedFlags = dirtyFlags & 0xfL;
    boolean alwaysSet = true;
    boolean applyButtonState = false;
    boolean isApplyingPromoCode;
    if (changedFlags != 0L) {
      updateLiveDataRegistration(1, null);
      isApplyingPromoCode = safeUnbox((Boolean) null);
      if (changedFlags != 0L) {
        if (isApplyingPromoCode) {
          // 0x20 when applying, 0x10 otherwise. Only 0x10 leads to reading the selected code
          // below.
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      isApplyingPromoCode = false;
    }
    // The selected code is only read while no code is being applied.
    boolean selectedPromoCodeState;
    if ((dirtyFlags & 0x10L) != 0L) {
      updateLiveDataRegistration(0, null);
      selectedPromoCodeState = safeUnbox((Boolean) null);
    } else {
      selectedPromoCodeState = false;
    }
    long pendingFlags = dirtyFlags & 0xfL;
    if (pendingFlags != 0L) {
      // Example: applying true gives true whatever the selection. Applying false with selected
      // false gives false.
      applyButtonState = !isApplyingPromoCode ? selectedPromoCodeState : alwaysSet;
    }
    if (pendingFlags != 0L) {
      BindingAdapters.setVisible(this.applyButton, applyButtonState);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
