/*
 * Abstract data binding base for a confirm layout. It keeps positive and negative buttons, a
 * nested toggle binding for the bottom bar, and a message view. It also declares four nullable
 * variables: enabled, text, count and visible. Each variable has an abstract setter for a subclass
 * to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AbstractToggleBinding bottomBar;

  @NonNull
  public final TextView messageView;

  /**
   * These variables use boxed types, so null is a legal value for each one.
   */
  public Boolean mEnabled;

  public String mText;

  public Integer mCount;

  public Boolean mVisible;

  public ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton positiveButton, AppCompatButton negativeButton,
      AbstractToggleBinding bottomBar, LinearLayout pullTab, TextView countView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.bottomBar = bottomBar;
    this.messageView = messageView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setText(@Nullable String text);
}
