package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the address form's error-box section: the container the error boxes are added to.
 */
public abstract class CreditStepOneUiState extends ViewDataBinding {

  public final LinearLayout container;

  public CreditStepOneUiState(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
