/*
 * Abstract data-binding base that pairs a ConstraintLayout container with a title text view and a
 * String message variable; it matches LinearBindingBase except for the container type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  public String message;

  public TextInputBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, ConstraintLayout container, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * Nullable message setter, implemented by the concrete binding.
   */
  public abstract void setMessage(@Nullable String message);
}
