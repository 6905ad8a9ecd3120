/*
 * Abstract data-binding base for a promo-code layout. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and keeps only the apply button; the other
 * three views it receives are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCodeBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  public PromoCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyButton, LinearLayout button, AppCompatTextView messageText,
      AppCompatTextView promoCodeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
  }
}
