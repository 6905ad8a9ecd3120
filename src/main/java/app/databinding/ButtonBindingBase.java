/*
 * Abstract data-binding base that holds one action button and two text views for a layout; a
 * concrete subclass supplies the views and implements the binding logic required by
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;

  public static final int NO_FLAGS = 0;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * stores the three views so callers can reach them without lookups.
   */
  public ButtonBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, AppCompatButton actionButton, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
