/*
 * Abstract data binding for a payment layout. It keeps the submit button and container as fields
 * and leaves binding a PaymentBaseViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public and not final; it starts null until a model is assigned.
   */
  public PaymentBaseViewModel viewModel;
  public final AppCompatButton submitButton;
  public final RelativeLayout container;

  public PaymentBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton submitButton,
      RelativeLayout container, AppCompatImageView imageView, AppCompatImageView secondImage,
      LinearLayoutCompat divider, AppCompatTextView hintView) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.container = container;
  }

  public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
