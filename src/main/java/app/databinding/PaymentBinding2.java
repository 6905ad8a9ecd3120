/*
 * Shows one of four included credit-payment sections, chosen by three LiveData flags on the view
 * model's credit payment. A customer who is not an existing credit customer sees the new-customer
 * section, and an existing customer in arrears sees the arrears section. Any other existing
 * customer sees the part-payment or full-payment section, depending on the part-payment flag.
 * Change handlers and setViewModel set bits in dirtyFlags, and executeBindings snapshots and
 * clears those bits, re-reads and re-registers the flags, and toggles visibility. Each include
 * gets the same view model and lifecycle owner and is invalidated, queried and flushed along with
 * this binding.
 */
package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CreditPaymentViewModel;

public final class PaymentBinding2 extends PaymentBaseBinding3 {
  /**
   * Five binding slots: slot 0 is the root LinearLayoutCompat, and slots 1 to 4 are the four
   * included layouts in the order of the names.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

  static {
    INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    String[] includeNames = new String[]{"include_payment_credit_new", "include_payment_credit_exist_full", "include_payment_credit_exist_part", "include_payment_credit_arrears"};
    INCLUDES.setIncludes(0, includeNames, new int[]{1, 2, 3, 4}, new int[]{LayoutResources.include_payment_credit_new, LayoutResources.include_payment_credit_exist_full, LayoutResources.include_payment_credit_exist_part, LayoutResources.include_payment_credit_arrears});
  }

  /**
   * Input bits: 0x1 part payment, 0x10 arrears and 0x20 existing customer (the three LiveData
   * flags); 0x2, 0x4, 0x8 and 0x40 the header, actions, full and part includes; 0x80 the view
   * model; 0x100 a full invalidate. Higher bits are set only inside executeBindings, to record
   * which branch a derived flag took.
   */
  public long dirtyFlags = -1;

  public PaymentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
  }

  private PaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 local fields match onFieldChange cases 0 to 6. Its casts pair header with
    // PaymentBaseBinding, actions with the new-credit include, and details with the part-payment
    // include, while case 3 takes the full-payment include.
    super(bindingComponent, root, 7
        , (PaymentBaseBinding) bindings[4]
        , (IncludePaymentCreditExistFullBinding) bindings[2]
        , (IncludePaymentCreditExistPartBinding) bindings[3]
        , (IncludePaymentCreditNewBinding) bindings[1]
        );
    // setContainedBinding links each include to this binding, so the include's rebind requests go
    // through this one.
    if(this.header != null) {
      this.setContainedBinding(header);
    }
    if(this.footer != null) {
      this.setContainedBinding(footer);
    }
    if(this.details != null) {
      this.setContainedBinding(details);
    }
    if(this.actions != null) {
      this.setContainedBinding(actions);
    }
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 256 is 0x100, which lies inside every recompute mask (0x1b1, 0x1b0, 0x1a0, 0x180), so the
      // next executeBindings redoes every step.
      dirtyFlags = 256;
    }
    this.actions.invalidateAll();
    this.footer.invalidateAll();
    this.details.invalidateAll();
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if this binding or any of its includes has unbound changes.
    if (this.actions.hasPendingBindings()) {
      return true;
    }
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    if (this.details.hasPendingBindings()) {
      return true;
    }
    if (this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler sets one bit and returns true only for fieldId 0, the whole-object change id;
    // any other fieldId, or an unknown slot, is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCreditPaymentIsPartPayment((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeHeader((PaymentBaseBinding) object, fieldId);
      case 2 :
        return onChangeActions((IncludePaymentCreditNewBinding) object, fieldId);
      case 3 :
        return onChangeMessage((IncludePaymentCreditExistFullBinding) object, fieldId);
      case 4 :
        return onChangeViewModelCreditPaymentIsCreditArrears((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelCreditPaymentIsExistCreditCustomer((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onChangeDetails((IncludePaymentCreditExistPartBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCreditPaymentIsPartPayment(androidx.lifecycle.MutableLiveData ViewModelCreditPaymentIsPartPayment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHeader(PaymentBaseBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeActions(IncludePaymentCreditNewBinding Actions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMessage(IncludePaymentCreditExistFullBinding Message, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCreditPaymentIsCreditArrears(androidx.lifecycle.MutableLiveData ViewModelCreditPaymentIsCreditArrears, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCreditPaymentIsExistCreditCustomer(androidx.lifecycle.MutableLiveData ViewModelCreditPaymentIsExistCreditCustomer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDetails(IncludePaymentCreditExistPartBinding Details, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    // Copying and clearing under the lock means changes that arrive during the pass set fresh bits
    // for the next pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentBaseViewModel viewModel = this.viewModel;
    CreditPaymentViewModel creditPayment;
    boolean existCreditCustomer;
    boolean showNew;
    // 0x1b1 covers an invalidate, the view model and all three LiveData flags, and every one of
    // them needs existCreditCustomer.
    if ((dirtyFlags & 0x1b1) != 0) {
      creditPayment = viewModel != null ? viewModel.getCreditPayment() : null;
      androidx.lifecycle.MutableLiveData isExistCreditCustomer = creditPayment != null ? creditPayment.isExistCreditCustomer() : null;
      // Registering slot 5 routes later changes to onFieldChange case 5; passing null drops any
      // earlier observer in that slot.
      updateLiveDataRegistration(5, isExistCreditCustomer);
      // safeUnbox turns null into false, so a missing view model, credit payment or value reads as
      // not an existing customer.
      existCreditCustomer = ViewDataBinding.safeUnbox(isExistCreditCustomer != null ? (Boolean) isExistCreditCustomer.getValue() : null);
      if ((dirtyFlags & 0x1b0) != 0) {
        // Records which branch was taken, 0x1000 for an existing customer and 0x800 otherwise, and
        // later masks test these bits.
        dirtyFlags |= existCreditCustomer ? 0x1000 : 0x800;
      }
      if ((dirtyFlags & 0x1b1) != 0) {
        dirtyFlags |= existCreditCustomer ? 0x10000 : 0x8000;
      }
      showNew = (dirtyFlags & 0x1a0) != 0 ? ViewDataBinding.safeUnbox(!existCreditCustomer) : false;
    } else {
      creditPayment = null;
      existCreditCustomer = false;
      showNew = false;
    }
    boolean creditArrears;
    boolean existNotArrears;
    // 0x1000 and 0x10000 are set only when existCreditCustomer is true, so the arrears flag is
    // read and observed only for existing customers.
    if ((dirtyFlags & 0x11000) != 0) {
      androidx.lifecycle.MutableLiveData isCreditArrears = creditPayment != null ? creditPayment.isCreditArrears() : null;
      updateLiveDataRegistration(4, isCreditArrears);
      creditArrears = ViewDataBinding.safeUnbox(isCreditArrears != null ? (Boolean) isCreditArrears.getValue() : null);
      existNotArrears = (dirtyFlags & 0x10000) != 0 ? !creditArrears : false;
    } else {
      creditArrears = false;
      existNotArrears = false;
    }
    // the arrears section is only for existing credit customers
    if ((dirtyFlags & 0x1b0) == 0 || !existCreditCustomer) {
      creditArrears = false;
    }
    // existNotArrears means an existing customer who is not in arrears; its branch bits, 0x4400 or
    // 0x2200, decide whether the part-payment flag is read.
    long paymentDirty = dirtyFlags & 0x1b1;
    if (paymentDirty != 0) {
      if (!existCreditCustomer) {
        existNotArrears = false;
      }
      if (paymentDirty != 0) {
        dirtyFlags |= existNotArrears ? 0x4400 : 0x2200;
      }
    } else {
      existNotArrears = false;
    }
    boolean showExistPart;
    boolean partPayment;
    boolean notPartPayment;
    // Example: an existing customer, not in arrears, with part payment true gives existNotArrears
    // true and sets 0x4400, so partPayment reads true and notPartPayment is false.
    if ((dirtyFlags & 0x4400) != 0) {
      androidx.lifecycle.MutableLiveData isPartPayment = creditPayment != null ? creditPayment.isPartPayment() : null;
      showExistPart = false;
      updateLiveDataRegistration(0, isPartPayment);
      partPayment = ViewDataBinding.safeUnbox(isPartPayment != null ? (Boolean) isPartPayment.getValue() : null);
      notPartPayment = (dirtyFlags & 0x400) != 0 ? !partPayment : false;
    } else {
      showExistPart = false;
      partPayment = false;
      notPartPayment = false;
    }
    long visibilityDirty = dirtyFlags & 0x1b1;
    boolean showExistFull;
    if (visibilityDirty != 0) {
      // Continuing the example, showExistPart is true and showExistFull is false. A null
      // part-payment value unboxes to false, so the full section shows instead.
      showExistPart = existNotArrears ? partPayment : false;
      showExistFull = !existNotArrears ? false : notPartPayment;
    } else {
      showExistFull = false;
    }
    // 0x180 means a new view model or a full invalidate; either one hands the same view model to
    // all four includes.
    if ((dirtyFlags & 0x180) != 0) {
      this.header.setViewModel(viewModel);
      this.footer.setViewModel(viewModel);
      this.details.setViewModel(viewModel);
      this.actions.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1b0) != 0) {
      // The arrears section shows only for an existing customer in arrears, because creditArrears
      // was forced false otherwise.
      BindingAdapters.setVisible(this.header.getRoot(), creditArrears);
    }
    if (visibilityDirty != 0) {
      BindingAdapters.setVisible(this.footer.getRoot(), showExistFull);
      BindingAdapters.setVisible(this.details.getRoot(), showExistPart);
    }
    if ((dirtyFlags & 0x1a0) != 0) {
      // The new-customer section shows whenever existCreditCustomer is false, including when there
      // is no view model.
      BindingAdapters.setVisible(this.actions.getRoot(), showNew);
    }
    // The includes are flushed after their view model and visibility are set, so they bind the new
    // model in this same pass.
    this.actions.executePendingBindings();
    this.footer.executePendingBindings();
    this.details.executePendingBindings();
    this.header.executePendingBindings();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData registered through data binding is observed only once a lifecycle owner is set, so
    // each include gets the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.actions.setLifecycleOwner(lifecycleOwner);
    this.footer.setLifecycleOwner(lifecycleOwner);
    this.details.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(PaymentBaseViewModel ViewModel) {
    // Bit 0x80 lies inside 0x1b1, so the next pass re-reads all three flags from the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x80;
    }
    notifyPropertyChanged(55);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
