/*
 * Abstract data binding base for a payment card form. It holds a confirm button, an image, nested
 * bindings for five inputs (name, card, expiry, CVV and postcode), a divider, error and hint
 * texts, and one view model variable. Four of the inputs share AddressFormBinding2, while the card
 * input uses TextInputBinding. The subclass implements setViewModel, and all views are fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentBaseBinding9 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * This is a nested binding for an included layout, so its inner views are reached through this
   * field rather than as direct fields here.
   */
  @NonNull
  public final AddressFormBinding2 nameInput;

  /**
   * Unlike the other four inputs, the card input is a TextInputBinding. That type carries title,
   * value, error, delivery option, IME options and max length variables.
   */
  @NonNull
  public final TextInputBinding cardInput;

  @NonNull
  public final AddressFormBinding2 expiryInput;

  @NonNull
  public final AddressFormBinding2 cvvInput;

  @NonNull
  public final AddressFormBinding2 postcodeInput;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView errorView;

  @NonNull
  public final AppCompatTextView hintView;

  /**
   * Public, non-final and null until something assigns it.
   */
  public PaymentBaseViewModel mViewModel;

  public PaymentBaseBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier doubleWalletBarrier, Barrier walletBarrier, AppCompatButton confirmButton,
      AppCompatImageView imageView, AddressFormBinding2 nameInput, TextInputBinding cardInput,
      AddressFormBinding2 expiryInput, AddressFormBinding2 cvvInput,
      AddressFormBinding2 postcodeInput, View divider, AppCompatTextView errorView,
      AppCompatTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.nameInput = nameInput;
    this.cardInput = cardInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.postcodeInput = postcodeInput;
    this.divider = divider;
    this.errorView = errorView;
    this.hintView = hintView;
  }

  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
