/*
 * Wraps an already inflated view whose root is a LinearLayout. With no child lookups, bind()
 * cannot fail on a missing id, but a root of another type throws ClassCastException at the cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    LinearLayout root = (LinearLayout) rootView;

    return new LinearLayoutBinding(root, root);
  }
}
