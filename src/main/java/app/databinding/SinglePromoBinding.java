/*
 * Data binding for a promo banner with a code text, a title text and two buttons; it maps views
 * but sets no values. inflate creates the view, optionally attaches it, and runs the constructor.
 * The constructor maps the views into slots, passes them to the superclass and schedules one
 * rebind, which only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * This binding has no variables. Nothing is observed, so the local field count is 0 and
 * onFieldChange() always returns false.
 */
public final class SinglePromoBinding extends app.databinding.TwoButtonsTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array mapBindings fills; slot 0 is the root.
    sViewsWithIds.put(ResourceIds.tv_single_promo_code, 1);
    sViewsWithIds.put(ResourceIds.tv_single_promo_title, 2);
    sViewsWithIds.put(ResourceIds.btn_single_promo_copy, 3);
    sViewsWithIds.put(ResourceIds.btn_single_promo_terms, 4);
  }
  public long mDirtyFlags = -1L;

  public SinglePromoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SinglePromoBinding(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, buttons first, so the slots are not
    // passed in numeric order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @NonNull
  public static SinglePromoBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a null parent or a false flag
    // leaves it detached. A non-null parent still shapes its layout params.
    android.view.View root = inflater.inflate(uk.co.ralvavio.nbrownapp.LayoutResources.item_promo_banner, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // A null component means no custom DataBindingComponent is used.
    return new SinglePromoBinding(null, root);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
