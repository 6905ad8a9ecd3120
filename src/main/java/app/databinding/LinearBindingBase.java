/*
 * Abstract data-binding base that pairs a LinearLayoutCompat container with a title text view and
 * a String message variable set through setMessage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  public String message;

  public LinearBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearLayoutCompat container, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * Abstract setter for message; null is allowed, and how the value reaches the title text is left
   * to the concrete binding.
   */
  public abstract void setMessage(@Nullable String message);
}
