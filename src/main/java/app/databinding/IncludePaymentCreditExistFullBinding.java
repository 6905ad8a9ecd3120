/*
 * Abstract data-binding holder with two text views and a PaymentBaseViewModel slot. The
 * constructor hands binding setup to ViewDataBinding, and a concrete subclass implements
 * setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class IncludePaymentCreditExistFullBinding extends ViewDataBinding {
  /**
   * Not assigned in this class, so it stays null until a subclass sets it.
   */
  public PaymentBaseViewModel mViewModel;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public IncludePaymentCreditExistFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
