/*
 * Abstract data binding base for a payment layout; it keeps the apply button as a field and leaves
 * the setting of the PaymentBaseViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentBaseBinding7 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  public PaymentBaseBinding7(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatButton applyButton,
      final AppCompatTextView paymentException) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
  }

  /**
   * Each concrete subclass decides how the view model is stored and when its bindings rerun.
   */
  public abstract void setViewModel(final PaymentBaseViewModel viewModel);
}
