/*
 * Abstract data-binding base for the applied-promo row, holding the divider, label and value views
 * as public final fields that are filled through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class IncludePromoAppliedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  public IncludePromoAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView label, TextView value2, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.label = label;
    this.value = value;
  }
}
