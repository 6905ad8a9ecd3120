/*
 * Concrete data binding for a thank-you payment screen. Its constructor maps the layout's views
 * into a thirteen-slot array and passes twelve of them to the ShopItemBinding superclass. It then
 * clears the root's tag, registers itself on the root and marks all bindings pending. It has no
 * variables or observed fields, so executeBindings only clears the dirty flags and writes to no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Concrete binding for the thank-you payment layout. It observes no fields (local field count 0),
 * and onFieldChange() always reports no change.
 */
public final class ThankYouPaymentBinding extends ShopItemBinding {
  /**
   * Maps each child view id to its slot in the bindings array, slots 1 to 12; slot 0 is not listed
   * and is read below as the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.toolbar, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.iv_close_button, 3);
    sViewsWithIds.put(ResourceIds.cl_thank_you_for_payment, 4);
    sViewsWithIds.put(ResourceIds.iv_tick, 5);
    sViewsWithIds.put(ResourceIds.tv_thank_you_title, 6);
    sViewsWithIds.put(ResourceIds.tv_payment_of, 7);
    sViewsWithIds.put(ResourceIds.cl_payment_method, 8);
    sViewsWithIds.put(ResourceIds.tv_payment_method_title, 9);
    sViewsWithIds.put(ResourceIds.tv_payment_method, 10);
    sViewsWithIds.put(ResourceIds.tv_payments_message, 11);
    sViewsWithIds.put(ResourceIds.btn_floating_continue_checkout, 12);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() is true before the first executeBindings().
   */
  public long mDirtyFlags = -1L;

  public ThankYouPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: one slot for each listed id, plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ThankYouPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the order the superclass constructor declares, not in slot order; for
    // example, slot 12 comes first.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[12]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root under the data-binding tag, so DataBindingUtil.getBinding
    // on that view returns it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags without reading them is enough, because no view depends on any variable.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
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
      // One bit is enough for hasPendingBindings() to be true until executeBindings() clears it.
      mDirtyFlags = 0x2L;
    }
    // Runs outside the lock; requestRebind schedules executeBindings rather than running it
    // directly.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that this binding recognises no variable id.
        return false;
    }
}
