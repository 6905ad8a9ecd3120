/*
 * Abstract data-binding base for a layout whose root is a ConstraintLayout. A subclass passes in
 * the views it has located, and the root layout is exposed as rootLayout for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, AppCompatImageView imageView, AppCompatTextView titleView,
                              AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
