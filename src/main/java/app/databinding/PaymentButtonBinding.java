/*
 * Declares the abstract base for a payment button layout, keeping the action button, its
 * RelativeLayout container and a payment view model set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentButtonBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatButton actionButton;

  public final RelativeLayout buttonContainer;

  public PaymentBaseViewModel viewModel;

  /**
   * The image and title views are accepted but not stored, so this class offers no field for them.
   */
  public PaymentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, RelativeLayout buttonContainer, AppCompatImageView imageView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
