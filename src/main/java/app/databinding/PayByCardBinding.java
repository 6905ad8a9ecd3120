/*
 * Binds a pay-by-card section to a PaymentBaseViewModel and keeps the submit button's selected
 * state in line with the card-selected LiveData of the model's card payment state. Setting the
 * model, or a change in that LiveData, sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock. It walks from the model to the card state to the
 * LiveData, re-registers the observer and applies the value through BindingAdapters.setSelected.
 * The other views are only referenced, not updated.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PayByCardBinding extends PaymentBinding {
  /**
   * Maps layout ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
   * here; the constructor reads them as the container and the submit button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pay_by_card, 2);
    sViewsWithIds.put(R.id.layout_card_icons, 3);
    sViewsWithIds.put(R.id.imgv_pay_now_visa_icon, 4);
    sViewsWithIds.put(R.id.imgv_pay_now_master_icon, 5);
  }

  // bit 0: selected-card state changed, bit 1: view model set, bit 2: everything invalidated
  public long dirtyFlags = -1;

  /**
   * An array size of 6 covers slots 0 to 5, and 5 is the highest index in the map.
   */
  public PayByCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // use bindings to initialize mapped tags
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  /**
   * Slots reach the parent constructor in its parameter order, not in index order: slot 1 goes
   * first as the button, slot 0 as the container, then slots 5, 4, 3 and 2.
   */
  private PayByCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches onFieldChange(), which reacts only to local field 0.
    super(bindingComponent, root, 1 , (AppCompatButton) bindings[1], (RelativeLayout) bindings[0], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[2]);

    // Clears the binding tags on these two views once mapBindings has read them.
    submitButton.setTag(null);
    container.setTag(null);
    // Stores this binding on the root under the library's dataBinding tag, which is how the
    // binding is later found from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, so the first executeBindings runs with every view field already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Uses the same lock as the setters and executeBindings, so a reset cannot interleave with the
    // read-and-clear there.
    synchronized (this) {
      // 4 is bit 2, everything invalidated, so the next executeBindings() recomputes the submit
      // button state.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any of the three bits is set, including right after construction, since
    // invalidateAll leaves 4.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable PaymentBaseViewModel viewModel) {
    // The field is written before the dirty bit is set, so executeBindings() reads the new model.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Tells property-change listeners on this binding that the model variable changed, before the
    // rebind is requested.
    notifyPropertyChanged(55);
    // The rebind is scheduled rather than run here, so several changes in a row can share one
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the LiveData registered in executeBindings, is observed; any other slot
    // is ignored.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData viewModelOptionsCardSelected = (androidx.lifecycle.MutableLiveData) object;
    // Only fieldId 0 sets bit 0; any other value returns false and requests no work.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  protected final void executeBindings() {
    // The local copy shadows the field, so the rest of the method works on one snapshot.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing before the views are touched means a change that arrives during this pass sets a
      // new bit and schedules another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    boolean viewModelOptionsCardSelected = false;
    PaymentBaseViewModel viewModel = this.viewModel;
    PaymentCardState viewModelCardPayment = null;
    androidx.lifecycle.MutableLiveData viewModelOptionsCardSelected1 = null;

    // 0x7 covers all three bits, so setting the model (0x2), a LiveData change (0x1) or
    // invalidateAll (0x4) each leads to the same full recompute.
    if ((dirtyFlags & 0x7L) != 0) {
        Boolean viewModelOptionsCardSelectedValue = null;

        // Each step of the chain is null-guarded, so a missing model, card state or LiveData
        // leaves the value null instead of throwing.
        if (viewModel != null) {
          // read viewModel.cardPayment
          viewModelCardPayment = viewModel.getCardPayment();
        }

        if (viewModelCardPayment != null) {
          // read viewModel.cardPayment.optionsCardSelected
          viewModelOptionsCardSelected1 = viewModelCardPayment.getOptionsCardSelected();
        }

        // Runs even when the LiveData is null: it moves the slot-0 observer to the current
        // LiveData or drops it, so a replaced model no longer drives the button.
        updateLiveDataRegistration(0, viewModelOptionsCardSelected1);

        if (viewModelOptionsCardSelected1 != null) {
          // read viewModel.cardPayment.optionsCardSelected's current value
          viewModelOptionsCardSelectedValue = (Boolean) viewModelOptionsCardSelected1.getValue();
        }

        // safeUnbox turns null into false; for example, with no model set, the button ends up not
        // selected.
        viewModelOptionsCardSelected = safeUnbox(viewModelOptionsCardSelectedValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setSelected(this.submitButton, viewModelOptionsCardSelected);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the model can be set only through setViewModel and not
        // through the generic setter.
        return false;
    }
}
