package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the included form-field binding shared by the payment, form and filter layouts.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {

  public AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
