package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import z3.a_2;

public final class LinearLayoutBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws. The same view is passed for both
    // constructor arguments.
    LinearLayout root = (LinearLayout) rootView;

    return new LinearLayoutBinding(root, root);
  }
}
