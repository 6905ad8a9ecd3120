package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding base. The generated subclass supplies googlePayButton through this constructor.
 */
public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout googlePayButton;

  public RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout googlePayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googlePayButton = googlePayButton;
  }
}
