/*
 * Declares the data-binding base for the new-card include, exposing its change button and title
 * view and leaving setViewModel to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

/**
 * Base of the new-card include (include_payment_new_card): its change button and title.
 */
public abstract class NewCardBindingBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatButton changeButton;

  public final AppCompatTextView titleView;

  public PaymentBaseViewModel viewModel;

  public NewCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton changeButton, AppCompatTextView titleView) {
    // _localFieldCount sets how many observed local fields ViewDataBinding tracks for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
