/*
 * Holds direct references to one button and two text views of a data-bound layout, so code that
 * has the binding can reach them without looking views up. The constructor first passes the
 * binding component, root view and observed-field count to ViewDataBinding, then stores the three
 * views, which are final and set once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ActionButtonsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
