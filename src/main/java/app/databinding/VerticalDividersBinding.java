/*
 * Wraps an already inflated layout that must contain three divider views: left, middle and right.
 * bind checks them in that order and reports the first missing id by its resource name. Otherwise
 * it returns a binding that keeps only the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class VerticalDividersBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private; reached only through bind, once every child has been found.
   */
  private VerticalDividersBinding(@NonNull ConstraintLayout rootView, @NonNull View vLeft,
      @NonNull View vMiddle, @NonNull View vRight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDividersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing, for example
    // v_right when only that one is absent.
    int id;
    missingId: {
      id = R.id.v_left;
      // Plain View lookups, so any view type satisfies these ids.
      View vLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new VerticalDividersBinding((ConstraintLayout) rootView, vLeft, vMiddle, vRight);
    }
    // Reached only through a break; the stored id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
