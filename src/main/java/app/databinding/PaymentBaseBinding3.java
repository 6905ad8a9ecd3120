/*
 * Abstract data-binding base for a payment layout built from four included bindings, plus a
 * bindable PaymentBaseViewModel that subclasses apply through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentBaseBinding3 extends ViewDataBinding {
  @Bindable
  public PaymentBaseViewModel viewModel;

  @NonNull
  public final IncludePaymentCreditNewBinding actions;

  @NonNull
  public final IncludePaymentCreditExistPartBinding details;

  @NonNull
  public final IncludePaymentCreditExistFullBinding footer;

  @NonNull
  public final PaymentBaseBinding header;

  /**
   * Arguments arrive as header, footer, details, actions, which is not the field declaration
   * order, so callers must match this exact sequence.
   */
  public PaymentBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentBaseBinding header, IncludePaymentCreditExistFullBinding footer, IncludePaymentCreditExistPartBinding details,
      IncludePaymentCreditNewBinding actions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.footer = footer;
    this.details = details;
    this.actions = actions;
  }

  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
