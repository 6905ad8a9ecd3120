/*
 * Binds a ConstraintLayout whose three text views for account balance, credit amount and maximum
 * credit are located by id and passed to AbstractTextBinding. The dirty flag only records whether
 * a bind pass is still pending, since executeBindings() writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Expression-free binding. The three text views are reached only by id, so no LiveData is observed
 * and onFieldChange() ignores every change.
 */
public final class CreditAmountBinding extends AbstractTextBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the three ids to boundView slots 1 to 3; slot 0 is the root, which is why mapBindings
    // is given a length of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_account_balance, 1);
    sViewsWithIds.put(ResourceIds.tv_credit_amount, 2);
    sViewsWithIds.put(ResourceIds.tv_maximum_credit, 3);
  }

  public long dirtyFlags = -1L;

  public CreditAmountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CreditAmountBinding(DataBindingComponent bindingComponent, View _root, Object[] boundView) {
    // 0 observed local fields is consistent with onFieldChange() always returning false.
    super(bindingComponent, _root, 0, (androidx.appcompat.widget.AppCompatTextView) boundView[1],
        (androidx.appcompat.widget.AppCompatTextView) boundView[2],
        (androidx.appcompat.widget.AppCompatTextView) boundView[3]);
    ((ConstraintLayout) boundView[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit this class sets. executeBindings() clears it without touching any
      // view, after which hasPendingBindings() returns false.
      dirtyFlags = 0x2L;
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

    /**
     * Returns false for every variable id, so no value can be set through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
