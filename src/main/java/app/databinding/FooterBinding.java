/*
 * Binds an already-inflated footer view rather than inflating one. bind checks for a button and
 * then a text child, and wraps the root as a ConstraintLayout. The first missing child stops the
 * checks, and its id goes into the NullPointerException that is thrown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class FooterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton footerButton;

  private FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton footerButton,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root, because only its descendants are searched.
   */
  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.btn_footer;
      AppCompatButton footerButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared exit report the child that failed; if
      // both are missing, only the button's id is named.
      id = ResourceIds.tv_footer;
      AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FooterBinding((ConstraintLayout) rootView, footerButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
